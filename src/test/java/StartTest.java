/*
 * Walks the front of the program as Anna. An empty new-user name writes nothing, and a typed name
 * is written to the user file. Each of the five main-menu buttons opens its screen and its back or
 * menu button returns, and log out leads back to login. A second user with an accented name is
 * then read back from the file into the login list as typed.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void frontScreenLoginAddsAUserAndTheMainMenuOpensEachScreen() throws Exception {
        TestSupport.start();

        // an empty name adds nothing
        LoginScreen login = LoginScreen.thelog;
        // An action with an empty command; with no '*' in the user file afterwards, no record was
        // written.
        login.newusername.dispatchEvent(new ActionEvent(login.newusername, ActionEvent.ACTION_PERFORMED, ""));
        assertFalse(TestSupport.userFile().contains("*"));

        TestSupport.login("Anna");
        // A new record starts with the name, then false in the field that becomes true for a
        // switch user.
        assertTrue(TestSupport.userFile().startsWith("Anna*false*"));

        String[] screens = {DirectoryPaths.matchingmenu, DirectoryPaths.whatsitfor, DirectoryPaths.oddoneout,
            DirectoryPaths.addon, DirectoryPaths.howmanymenu};
        for (int i = 0; i < screens.length; i++) {
            // each return builds a new main menu
            ListeningMenuPanel[] buttons = {MainMenu.themenu.eastwest1, MainMenu.themenu.eastwest2,
                MainMenu.themenu.eastwest3, MainMenu.themenu.eastwest4, MainMenu.themenu.eastwest5};
            // Index i pairs each button with the screen name currentscreen must hold after the
            // click.
            TestSupport.click(buttons[i]);
            assertEquals(screens[i], ModuleHolderApplet.currentscreen);
            // an activity's menu button, or a menu's back button
            Component back = TestSupport.button("menu");
            // Only the two menus lack a menu button: index 0 is the Matching menu and index 4 the
            // How Many menu, each with its own back button.
            if (back == null)
                back = i == 0 ? MatchingMenu.westsouthwest : HowManyMenu.westsouthwest;
            TestSupport.click(back);
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        }

        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);

        // a name with an accent is listed, read back from the user file, as it was typed
        TestSupport.login("Nicol\u00f2");
        // Both users, in file order.
        assertArrayEquals(new String[] {"Anna", "Nicol\u00f2"}, LoginScreen.userlist.getItems());
    }
}
