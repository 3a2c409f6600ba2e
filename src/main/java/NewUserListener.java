/*
 * Handles Enter in the login screen's name field: it adds the typed user and then rebuilds the
 * login screen.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewUserListener implements ActionListener
    {
        private final LoginScreen loginScreen;

        NewUserListener(final LoginScreen ls) {
            super();
            this.loginScreen = ls;
        }

        public void actionPerformed(final ActionEvent ae)
        {
            // The placeholder text and an empty field add nothing.
            if(loginScreen.newusername.getText().equals("type name")) return;
            if(loginScreen.newusername.getText().equals("")) return;

            // A name over 28 characters is cut to its first 28, so a 40-character name stores 28.
            if(loginScreen.newusername.getText().length()>28)
            {
                String s = loginScreen.newusername.getText();
                s = s.substring(0,28);
                loginScreen.newusername.setText(s);
            }
            User.addUser(loginScreen.newusername.getText(),false);
            // Clearing the shared list makes the next LoginScreen constructor build a fresh one,
            // so the new name appears in sorted order.
            LoginScreen.userlist = null;
            ModuleHolderApplet.bigApp.loadLoginScreen();
        }
    }
