import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the user file as a list of 35-field String arrays, one per user, with field 0 the name,
 * field 1 the switch flag and field 34 the switch speed; state is static, so every instance shares
 * it.
 */
public class User {

	static Vector users;
	public static int currentuserid = 0;
	public static boolean	currentswitchuser;
	public static User userclass;
	String s = "";
	
	public static int namepos = 0;//index of username
	public static int switchpos = 1;//index of switch
	public static int pictopicpos = 2;//index of Picture to Picture
	public static int audiotopicpos = 3;//index of Audio to picture
	public static int parttowholepos = 4;//index of Part to Whole
	public static int whatsitpos = 5;//index of What's it for
	public static int oddonepos = 6;//index of Odd One Out
	public static int addonpos = 7;//Index of Add On
	public static int countingpos = 8;//index of Counting
	public static int searchcountpos = 9;//index of Search and Count
	
//****Constructor
public User()	{
	// Replaces the shared list, so building a User reloads from disk and drops any unsaved
	// in-memory changes.
	users = new Vector();
userclass = this;
// writeUserToFile writes each character as one byte, so the file is read back as ISO-8859-1.
try(FileInputStream fis = new FileInputStream(DirectoryPaths.userfilepath);
	BufferedReader reader =
	new BufferedReader( new InputStreamReader( fis, "ISO-8859-1" ) ))
{
	// Reads until a line that equals "eof"; a file without that line reaches end of stream, and
	// readLine then returns null.
	while (!s.equals("eof"))
	{
	
		s = reader.readLine();	
		// Each record line is '*'-separated, and the writer ends every field with '*', so all 35
		// tokens are present when the line was written by writeUserToFile.
		StringTokenizer st = new StringTokenizer(s,"*");
		if(s.equals("eof"))
		{
			return;
		}
		String[] userdetails = new String[35];

		// Exactly 35 tokens are taken; a line with fewer fields throws from nextToken, and extra
		// fields are ignored.
		for(int i = 0;i<35;i++)
		{
			userdetails[i] = st.nextToken();
		}
		
		users.addElement(userdetails);	
	}
}
catch(FileNotFoundException ex)
{
	new Debug("" + ex);
}
catch(IOException ex)
{
	new Debug("" + ex);
}
}//end constructor



//*******************************
/**
Checks if users are present in this file
**************************/
public boolean userspresent()
{
	return(!users.isEmpty());
}//end userspresent()

//****************************
/**
Delete a user
**************************/
public void deleteUser(int usernameindex)
{
// Removing shifts every later user's index down by one, so currentuserid may now point at a
// different user or past the end.
users.remove(usernameindex);
writeUserToFile();
}//end deleteuser()


//********************************************
/**
Login Screen asks to check for users existance and this sets the user in here away from the current user method

important for current user, ensure that when we get to the stage where they have to reset the use in the module selection screen
that their details go where we expect them to
*****************************************/
public void setFirstUser()
{
	currentuserid = 0;
}//end setFirstUser


public String currentusername()
{
	return(getUser()[namepos]);
}//end currentusername()



//**************************************
/**
Writes out changes to file
****************************************/
public static void writeUserToFile()
{
	

try(FileOutputStream fos = new FileOutputStream(DirectoryPaths.userfilepath);
	DataOutputStream ds = new DataOutputStream(fos))
{
	new Debug2("Writing Out File");
	for(int i=0; i<users.size(); i++)
{
	String[] useroutput = (String[])users.elementAt(i);
	for(int j=0; j<35; j++)
	{
		ds.writeBytes(useroutput[j] + "*");
	}
	
	ds.writeBytes("\n");
	ds.flush();
}
ds.writeBytes("eof" + "\n");
ds.flush();
ds.writeBytes("\n\n\n\n" +"WARNING!" +"\n"+"Deleting this file will prevent Colorcards from working.");
ds.flush();

}//end try 

	

catch(FileNotFoundException ex)
{
	new Debug("" + ex);
}
catch(IOException ex)
{
	new Debug("" + ex);
}




}//end writeuserstofile()


//****************************************
/*
sets currentuser details fromlogin screen
*****************************************/
public static void setUser(String s)
{

Enumeration temp = users.elements();

int num = 0;
// Scans every user without stopping, so if names repeat the last match wins; an unknown name
// leaves currentuserid unchanged.
while(temp.hasMoreElements())//look thru each user
{
	String[] user = (String[])temp.nextElement();
			
	if(user[namepos].equals(s))
	{
		currentuserid = num;
	}//end if first element == s
	num++;
				

}//end while temp.hasmore

	//set swtichuserstatus
	if(((String[])users.elementAt(currentuserid))[switchpos].equals("true"))
		currentswitchuser = true;
	else
		currentswitchuser = false;
			

}//end setuser

//********************************************
/**
Get details of current user
*********************************************/
public String[] getUser()
{
String[] x =(String[]) users.elementAt(currentuserid);	
return ((String[])users.elementAt(currentuserid));
}//end getUser()

//***************************
/**
Gets the User information for a specific user
******************************/
public String[] getUser(String s)
{
// Stays -1 when no name matches, and elementAt(-1) then throws instead of returning null.
int temp2 = -1;
Enumeration temp = users.elements();	
int num = 0;
while(temp.hasMoreElements())//look thru each user
{
	String[] user = (String[])temp.nextElement();
			
	if(user[namepos].equals(s))
	{
		temp2 = num;
	}//end if first element == s
	num++;
}//end while temp.hasmore
return ((String[])users.elementAt(temp2));
}//end getUser()


//*************************************
/**
Gets the user id for a user
*************************************/
public int getUserID(String s)
{

// Returns -1 when the name is absent, and the last matching index when names repeat.
int temp2 = -1;
Enumeration temp = users.elements();	
int num = 0;
while(temp.hasMoreElements())//look thru each user
{
	String[] user = (String[])temp.nextElement();
			
	if(user[namepos].equals(s))
	{
		temp2 = num;
	}//end if first element == s
	num++;
}//end while temp.hasmore
return temp2;
}//end getUserID()

//*************************************
/**
Gets the names of each user
*************************************/
public String[] getUserNames()
{
String[] userlist = new String[users.size()];//create new empty array to return
for(int i = 0;i<users.size();i++)
{
	//create temp array
	String[] temp = (String[])users.elementAt(i);
	//set userlist username to array's
	userlist[i] = temp[0];
}
return userlist;
}//end getUserNames





/**
 * Names must be unique; a duplicate only opens the dialog and nothing is added or saved.
 */
public static void addUser(String name,boolean switchuser)
{
for(int i = 0;i<users.size();i++)	
{
	String existingname = ((String[])users.elementAt(i)) [namepos];//get first field of existing user
	if(existingname.equals(name))//if they are a duplicate
	{
		DuplicateNameDialog dnd = new DuplicateNameDialog();
		return;
	}//end if duplicate name box

}//end for loop

	// Reloads the list from disk before appending, so the new record is added to the file contents
	// rather than to unsaved in-memory edits.
	User userfile =new User();	
	new Debug("in adduser method");
	String[] temp = new String[35];
	temp[0] = name;
	temp[1] = String.valueOf(switchuser);
	// Activity flags default to "1", which counts as included because only "0" excludes an
	// activity.
	temp[2] = "1";
	temp[3] = "1";
	temp[4] = "1";
	temp[5] = "1";
	temp[6] = "1";
	temp[7] = "1";
	temp[8] = "1";
	temp[9] = "1";
	// Fields 10 to 33, the stored grades, start as "x", a level not yet played.
	for(int i=10; i<34; i++)
	temp[i] = "x";
	//default switch speed
	temp[34] = "3200";
	new Debug("in adduser method, users ID: " + users.size());
	users.addElement(temp);
	
	
	setUser(temp[0]);
	// Overrides the id set by setUser so it always points at the appended record, even if an
	// earlier record has the same name.
	currentuserid = users.size()-1;
	//set files
	writeUserToFile();
}//end add user



/**
 * Overwrites fields 1 to 9 and saves straight away; the username must exist, because otherwise
 * getUser throws first.
 */
public void updateUserDetails(String username, String switchvalue, String pictopic, String audiotopic, String parttowhole, String whatsit, String oddone, String addon, String counting, String searchcount)
{
	int temp2 = -1;
	String[] info = getUser(username);
	int id = getUserID(username);
	
	((String[]) users.elementAt(id))[switchpos] = switchvalue;
	
	((String[]) users.elementAt(id))[pictopicpos] = pictopic;
	
	((String[]) users.elementAt(id))[audiotopicpos] = audiotopic;
	
	((String[]) users.elementAt(id))[parttowholepos] = parttowhole;
	
	((String[]) users.elementAt(id))[whatsitpos] = whatsit;

	((String[]) users.elementAt(id))[oddonepos] = oddone;

	((String[]) users.elementAt(id))[addonpos] = addon;

	((String[]) users.elementAt(id))[countingpos] = counting;

	((String[]) users.elementAt(id))[searchcountpos] = searchcount;
	writeUserToFile();
}//end updateuserdetials


public String[] getUserDetails(String name)
{
	return getUser(name);
}//end getuserdetails



public boolean switchuser()
{

if(currentswitchuser)//if switchuser option is set to "true"
	return true;
else return false;

}//end switchuser


public int switchspeed()
{

//switch speed of current user
new Debug2("SWITCHSPEED METHOD : " + getUser()[34] + "\nThis is the Value that will be used");
// Field 34 must hold an integer; a new user gets 3200, and non-numeric text throws
// NumberFormatException.
return Integer.parseInt(getUser()[34]);
}//end switchspeed


public boolean includePictureToPicture()
{
	// Any value other than exactly "0" counts as included, so "x" or "1" both enable the activity.
	if(getUser()[pictopicpos].equals("0"))
		return false;
	else
		return true;
}//end includePictureToPicture()

public boolean includeAudioToPicture()
{
	if(getUser()[audiotopicpos].equals("0"))
		return false;
	else
		return true;
}//end includeAudioToPicture()

public boolean includePartToWhole()
{
	if(getUser()[parttowholepos].equals("0"))
		return false;
	else
		return true;
}//end includePartToWhole()

public boolean includeWhatsItFor()
{
	if(getUser()[whatsitpos].equals("0"))
		return false;
	else
		return true;
}//end includeWhatsItFor()

public boolean includeOddOneOut()
{
	if(getUser()[oddonepos].equals("0"))
		return false;
	else
		return true;
}//end includeOddOneOut()

public boolean includeAddOn()
{
	if(getUser()[addonpos].equals("0"))
		return false;
	else
		return true;
}//end includeAddOn()

public boolean includeCounting()
{
	if(getUser()[countingpos].equals("0"))
		return false;
	else
		return true;
}//end includeCounting()


public boolean includeSearchAndCount()
{
	if(getUser()[searchcountpos].equals("0"))
		return false;
	else
		return true;
}//end includeSearchAndCount()


public void setSwitchuser(boolean b)
{
	currentswitchuser = b;
}



}//end class
