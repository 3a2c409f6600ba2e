/*
 * Shows a small form that adds a user by name and then returns to the login screen.
 */
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class prompts the user to add a user to the system.
*/
public class AddUser extends Panel implements ActionListener {

  TextField tf;

  public AddUser() {

    Label l = new Label ("Aggiungi Utente:"); //add user
    tf = new TextField ("type name");
    Button b = new Button ("Aggiungi Utente");
    b.addActionListener (this);
    add (l);
    add (tf);
    add (b);
  }
  public void actionPerformed(ActionEvent ae) {
    // The untouched placeholder and an empty field are both ignored; any other text, including
    // only spaces, is passed to User.addUser.
    if (tf.getText().equals("type name")) return;
    if (tf.getText().equals("")) return;
    User.addUser(tf.getText(),false);
    ModuleHolderApplet.bigApp.loadLoginScreen();
  }
}
