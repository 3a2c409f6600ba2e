import java.awt.Button;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UserChoiceScreen extends Panel implements ActionListener	{
	
	
//********************************
	/**
Draws the GUI
	*/
//*******************************
	public void setupGUI()
	{

	Button newuser = new Button("New User");
	
	Button existing = new Button("Existing User"); 
	
	newuser.addActionListener(this);	
	existing.addActionListener(this);
	add(newuser);
	add(existing);
	validate();
}//end setupGUI();





//**************************************
/**
handles actions for buttons
**************************************/
	
	public void actionPerformed(ActionEvent ae)
	{
	
		String command = ae.getActionCommand();
		// The New User button is wired up but this branch is empty, so pressing it has no effect.
		if(command.equals("New User"))
		{
		
		}//end if command=newuser
		
	if(command.equals("Existing User"))
	{
		
		// Existing User hands control to the login screen through the static applet reference.
		ModuleHolderApplet.bigApp.loadLoginScreen();
	}//if command= existing user
	
}//end actionperformed()

}//end class
