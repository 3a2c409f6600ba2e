/*
 * Builds the login screen, which is a fixed 800 by 600 layout of image tiles around a sorted list
 * of user names and a text field for adding a new name. The constructor must fetch the names
 * before the list is built, and must create the tiles in loadImages before doGUI2 positions them.
 * The list is held in a static field and built only when that field is null, so later screens
 * reuse it until NewUserListener clears it. Choosing a name sets the current user and opens the
 * main menu. Ctrl+T and Ctrl+R pressed in the list open the details or record screen for the
 * selected name.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import java.util.Random;

public class LoginScreen extends Panel implements KeyListener
{
   /**
    * Filled by the constructor from User.userclass; createList sorts this array in place.
    */
   String[] usernames;
   public static SwitchEvents gSwitchEvent;
   /**
    * Points to the most recently constructed login screen.
    */
   static LoginScreen thelog;

   private LoginPanel testleft,testright;
   private LoginPanel westnorth;
   private LoginPanel centerN, centerS;
   private LoginPanel eastwest,eastcentre,easteast;
   private LoginPanel eastsouthwest,eastsouthcenter,eastsoutheast,eastsouthsouth;
   private Panel center;
   public ListeningLoginPanel westsouth,centerC,eastnorth,eastsouthnorth;
   /**
    * Shared by every LoginScreen, so its contents and listeners carry over between screens until
    * something sets it to null.
    */
   static List userlist;
   TextField newusername;

   static String graphicspath = DirectoryPaths.LoginScreenPath;

   Panel left, middle, right, rightbottom;

   public LoginScreen()
  {

     thelog = this;

     new User();
     // This must come before createNewUserList, because createList reads and sorts this array.
     usernames = User.userclass.getUserNames();
     for(int i=0; i<usernames.length; i++)
     new Debug("user name "+i+" "+usernames[i]);

     // The tiles must exist before doGUI2 gives them bounds and adds them.
     loadImages();
     doGUI2();

     MyContainerListener cl = new MyContainerListener();
     this.addContainerListener(cl);

     this.setBackground(new Color(115,161,235));

     // Listeners are attached only when a list is first built, so a reused list never gets a
     // second copy of them.
     if(userlist==null)
     {
       createNewUserList();
     }

     newusername = new TextField();
     newusername.addActionListener(new NewUserListener(this));

     Random r = new Random();
     r.nextInt(2);
     IntroSound.introsound.playClickToActivities();


     new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+100,ModuleHolderApplet.bigApp.V_LOCATION+450);
     // The list fills the gap between the tiles, from x 350 (eastwest 290 + 60) to 660 (easteast's
     // left edge), and from y 117 (below eastnorth) to 344 (top of eastsouthnorth).
     userlist.setBounds(350,117,310,227);
     this.add(userlist);

     // The field sits between eastsouthwest, which ends at 290 + 107 = 397, and eastsoutheast,
     // which starts at 615, in the 24-pixel row at y 425.
     newusername.setBounds(397,425,218,24);
     this.add(newusername);


  }//end constructor

  /**
   * Builds the static list with the screen's colours and font, and registers this screen as its
   * key listener.
   */
  public void createNewUserList()
  {

            userlist = createList();
            userlist.setBackground(new Color(115,161,235));
            userlist.setForeground(Color.white);
            userlist.setFont(new Font("Helvetica", Font.BOLD, 18));
            userlist.addKeyListener(this);

       		userlist.addActionListener(new ActionListener()
		{
            	// An AWT List fires this on a double-click or Enter over an item, and the command
            	// is that item's text, which becomes the current user. In switch mode a single
            	// static SwitchEvents is created the first time and is reused after that.
            	public void actionPerformed(ActionEvent e)
            	{
                        new Debug("action command" +e.getActionCommand());
            		User.setUser(e.getActionCommand());

                	if(User.currentswitchuser)
                	{
                		if(gSwitchEvent==null)
                			gSwitchEvent = new SwitchEvents();
                	}

                	ModuleHolderApplet.bigApp.loadMainMenu();
            	}//end actionPerformed
		});


  }

  /**
   * The size arguments are height and then width: westnorth is 522 tall and 75 wide, which matches
   * its bounds in doGUI2.
   */
  private void loadImages()
  {
	westnorth = new ListeningLoginPanel(graphicspath+"WestNorth.gif",graphicspath+"WestNorth.gif",522,75);
	westsouth = new ListeningLoginPanel(graphicspath+"WestSouth.gif",graphicspath+"WestSouthR.gif",78,75);

	// The three centre tiles stack to 67 + 37 + 496 = 600, the full height of the column.
	center = new Panel(new BorderLayout());
	centerN = new LoginPanel(graphicspath+"CenterNorth.gif",67,215);
	centerC = new ListeningLoginPanel(graphicspath+"CenterCenter.gif",graphicspath+"CenterCenter.gif",37,215);
	centerS = new LoginPanel(graphicspath+"CenterSouth.gif",496,215);
	center.add(centerN,"North");
	center.add(centerC,"Center");
	center.add(centerS,"South");

	eastnorth = new ListeningLoginPanel(graphicspath+"EastNorth.gif",graphicspath+"EastNorth.gif",117,510);
	eastwest = new LoginPanel(graphicspath+"EastWest.gif",227,60);
	easteast = new LoginPanel(graphicspath+"EastEast.gif",227,140);
	eastsouthnorth = new ListeningLoginPanel(graphicspath+"EastSouthNorth.gif",graphicspath+"EastSouthNorth.gif",81,510);
	eastsouthwest = new LoginPanel(graphicspath+"EastSouthWest.gif",24,107);
	eastsoutheast = new LoginPanel(graphicspath+"EastSouthEast.gif",24,185);
	eastsouthsouth = new LoginPanel(graphicspath+"EastSouthSouth.gif",151,510);
  }

  private void doGUI2()
  {
  	// With a null layout every child needs explicit bounds: the west column spans x 0 to 75, the
  	// centre 75 to 290, and the east 290 to 800.
  	this.setLayout(null);
  	westnorth.setBounds(0,0,75,522);
  	this.add(westnorth);
  	westsouth.setBounds(0,522,75,78);
  	this.add(westsouth);
  	center.setBounds(75,0,215,600);
  	this.add(center);
  	eastsouthnorth.setBounds(290,344,510,81);
  	this.add(eastsouthnorth);
  	eastsoutheast.setBounds(615,425,185,24);
  	this.add(eastsoutheast);
  	eastsouthwest.setBounds(290,425,107,24);
  	this.add(eastsouthwest);
  	eastsouthsouth.setBounds(290,449,510,151);
  	this.add(eastsouthsouth);
  	eastnorth.setBounds(290,0,510,117);
  	this.add(eastnorth);
  	easteast.setBounds(660,117,140,227);
  	this.add(easteast);
  	eastwest.setBounds(290,117,60,227);
  	this.add(eastwest);
	this.validate();
  }

  public void run()
  {

  }//end run method


  public void keyReleased(KeyEvent k) {
 }
  /**
   * Both shortcuts act only when User.userclass reports users present, and they take the name
   * currently selected in the list.
   */
  public void keyPressed(KeyEvent k)
  {
    new Debug("key pressed "+k.getKeyChar());

     // Ctrl+T opens the details screen for the selected user
     if(k.getKeyChar()==20)
    {
        if(User.userclass.equals(null))
            new User();
        if(User.userclass.userspresent())
        {
             String selecteduser = userlist.getSelectedItem();
             User.setUser(selecteduser);
             ModuleHolderApplet.bigApp.loadUserDetailsScreen();
        }

    }
        // Ctrl+R opens the record screen for the selected user
        if (k.getKeyChar()==18)
    {
        if(User.userclass.equals(null))
            new User();
        if(User.userclass.userspresent())
        {
             User.setUser(userlist.getSelectedItem());
             ModuleHolderApplet.bigApp.loadUserRecordScreen();
        }

    }


  }
  public void keyTyped(KeyEvent k) {
  }




   /**
    * Makes a list with 4 visible rows and single selection, filled in alphabetical order.
    */
   private java.awt.List createList()
   {
       List userList = new List(4,false);

       Arrays.sort(usernames);

       for(int k = 0; k<usernames.length; k++)
            userList.add(usernames[k]);
       return userList;
  }

}//End class
