/*
 * Checks the keys handled by ModificationKey on Odd One Out. Esc followed by Ctrl+X returns to the
 * login screen and leaves the pointer where the Robot put it, while Ctrl+] followed by Ctrl+X
 * brings back the pointer moves there. Ctrl+N, Ctrl+R and Ctrl+T each load their screen. Each step
 * first returns to Odd One Out.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class ModificationKeyTest {

    @Test
    void theKeysOnAnActivityScreen() throws Exception {
        TestSupport.start();
        TestSupport.login("Mo");
        ModuleHolderApplet app = ModuleHolderApplet.bigApp;
        Point elsewhere = new Point(app.H_LOCATION + 400, app.V_LOCATION + 300);
        Point loginspot = new Point(app.H_LOCATION + 100, app.V_LOCATION + 450);

        // Esc: the login screen's MouseBot no longer moves the pointer
        oddOneOut();
        new Robot().mouseMove(elsewhere.x, elsewhere.y);
        // The pointer must have reached this point before Esc, so that an unchanged pointer later
        // is a real result.
        TestSupport.waitFor(() -> elsewhere.equals(MouseInfo.getPointerInfo().getLocation()), 10000);
        // The key chars are ASCII control codes: 27 for Esc, and Ctrl plus a letter gives its
        // place in the alphabet, e.g. Ctrl+X is 24.
        press(KeyEvent.VK_ESCAPE, 27, 0);
        press(KeyEvent.VK_X, 24, InputEvent.CTRL_DOWN_MASK);
        TestSupport.waitFor(() -> app.mainModulePanel instanceof LoginScreen, 10000);
        // An unchanged pointer shows that nothing moved it on the login screen.
        assertEquals(elsewhere, MouseInfo.getPointerInfo().getLocation());

        // Ctrl+]: it moves the pointer again
        oddOneOut();
        press(KeyEvent.VK_CLOSE_BRACKET, 29, InputEvent.CTRL_DOWN_MASK);
        press(KeyEvent.VK_X, 24, InputEvent.CTRL_DOWN_MASK);
        TestSupport.waitFor(() -> app.mainModulePanel instanceof LoginScreen, 10000);
        // The pointer reaching this point on the login screen shows that it is being moved again.
        TestSupport.waitFor(() -> loginspot.equals(MouseInfo.getPointerInfo().getLocation()), 10000);

        int[][] keys = {{KeyEvent.VK_N, 14}, {KeyEvent.VK_R, 18}, {KeyEvent.VK_T, 20}};
        String[] screens = {DirectoryPaths.mainmenu, DirectoryPaths.userrecord, DirectoryPaths.userdetail};
        Class<?>[] panels = {MainMenu.class, RecordKeeping.class, UserDetails.class};
        for (int i = 0; i < keys.length; i++) {
            oddOneOut();
            press(keys[i][0], keys[i][1], InputEvent.CTRL_DOWN_MASK);
            // Checked with no wait, because dispatchEvent runs the listener on this thread before
            // it returns.
            assertEquals(screens[i], ModuleHolderApplet.currentscreen);
            assertEquals(panels[i], app.mainModulePanel.getClass());
        }
    }

    /** From the login screen or the main menu to Odd One Out, once its instructions are over. */
    private static void oddOneOut() {
        // After Ctrl+R the record screen is shown; its EastNorthEast button leads back to the
        // login screen.
        if (ModuleHolderApplet.bigApp.mainModulePanel instanceof RecordKeeping)
            TestSupport.click(RecordKeeping.rk.EastNorthEast);
        if (ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen) {
            // Picks the user by firing the list's action event with that name as its command.
            LoginScreen.userlist.dispatchEvent(new ActionEvent(LoginScreen.userlist, ActionEvent.ACTION_PERFORMED, "Mo"));
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        }
        TestSupport.click(MainMenu.themenu.eastwest3);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == OddOneOut.oddscreen
            && OddOneOut.allowselection, 10000);
    }

    /** A key pressed on the component that has ModificationKey as its listener. */
    private static void press(int code, int ch, int modifiers) {
        // The blank button at the foot of the activity screen is the one with ModificationKey as
        // its key listener.
        Component keyescape = TestSupport.button("blank");
        keyescape.dispatchEvent(new KeyEvent(keyescape, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), modifiers, code, (char) ch));
    }
}
