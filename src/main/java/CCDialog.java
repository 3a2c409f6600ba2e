/*
 * Modal dialog asking whether to delete the current user, with "Si" and "No" buttons. "Si" deletes
 * the user, clears the cached login list and the user details field, then shows the first
 * remaining user's details or, if none remain, the login screen. "No" or closing the window only
 * disposes the dialog.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CCDialog extends Dialog implements ActionListener{

	public CCDialog(){
		super(ModuleHolderApplet.bigApp," ",true);
		setSize(300,140);
		setLocation(ModuleHolderApplet.bigApp.H_LOCATION+100,ModuleHolderApplet.bigApp.V_LOCATION+100);
		setLayout(null);
		setBackground(new Color(220,249,254));
		setFont(new Font("Arial",Font.BOLD,14));
		Label areyousure= new Label("Sei sicuro di voler cancellare");
		Label username= new Label("");
		areyousure.setBounds(26,33,246,23);areyousure.setAlignment(Label.CENTER);
		username.setBounds(26,56,246,23);username.setAlignment(Label.CENTER);
		add(areyousure);
		add(username);
		username.setText(""+User.userclass.currentusername()+"?");
		
		Button cancel = new Button("No");
		cancel.addActionListener(this);
		cancel.setBounds(161,91,70,30);
		add(cancel);
		Button delete = new Button("Si");
		delete.addActionListener(this);
		delete.setBounds(74,91,70,30);
		add(delete);
		addWindowListener(new CCWindowListener()); 
		
		// On a modal dialog this call blocks the constructor until the dialog is disposed.
		setVisible(true);
		
	}
	
	public void actionPerformed(ActionEvent ae){
		new Debug("delete this user");
		// Buttons are matched by their label text, so renaming a button means changing these
		// checks too.
		if(ae.getActionCommand().equals("No")){
			dispose();
		}
		if(ae.getActionCommand().equals("Si")){
			//delete current user from database
			User.userclass.deleteUser(User.currentuserid);
			LoginScreen.userlist = null;
			UserDetails.ud.ae = null;
			if(User.userclass.userspresent()){
				User.userclass.setFirstUser();
				ModuleHolderApplet.bigApp.loadUserDetailsScreen();
			}
			else
				ModuleHolderApplet.bigApp.loadLoginScreen();
			dispose();
		}
			
	}
}
