/*
 * Drives the user details screen end to end through TestSupport, reading the user file back after
 * each change. With no users, opening the details screen falls back to login; then two users are
 * added, the details screen is opened with Ctrl+T from the login list, and a tick, a level and the
 * switch box are changed and saved. Each user's values are then checked, the main menu is checked
 * for the unticked game, and a user is deleted through the confirmation dialog. The steps share
 * the program's static screens, so they must run in this order.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

class UserDetailsTest {

    @Test
    void levelsAndTicksAreSavedAndAUserIsDeletedOnlyOnSi() throws Exception {
        TestSupport.start();
        // with no users yet, the details screen goes back to login
        LoginScreen empty = LoginScreen.thelog;
        // The call runs on the event thread; comparing thelog with the saved instance tells a
        // freshly built login screen from the one already showing.
        EventQueue.invokeAndWait(() -> ModuleHolderApplet.bigApp.loadUserDetailsScreen());
        TestSupport.waitFor(() -> LoginScreen.thelog != empty && ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        assertEquals(DirectoryPaths.loginscrn, ModuleHolderApplet.currentscreen);

        // Each name is added and chosen, and westnorth on the main menu leads back to login, so
        // both users exist before the details screen opens.
        for (String name : new String[] {"Anna", "Bruno"}) {
            TestSupport.login(name);
            TestSupport.click(MainMenu.themenu.westnorth);
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        }
        // Index 1 is Bruno, the second added, so the list keeps the order of adding and the label
        // follows the selection.
        details(1);
        UserDetails ud = UserDetails.ud;
        assertArrayEquals(new String[] {"Anna", "Bruno"}, ud.namelist.getItems());
        assertEquals("Bruno", ud.namelabel.getText());

        // untick Odd One Out, level 3 for Picture to Picture, tick the switch, save
        TestSupport.click(ud.c_oddone);
        ud.p_pictopic.select("3");
        // The box gets an ItemEvent marked SELECTED rather than a click; the later check that
        // Bruno's box is ticked relies on it being saved.
        ud.switchbox.dispatchEvent(new ItemEvent(ud.switchbox, ItemEvent.ITEM_STATE_CHANGED, ud.switchbox, ItemEvent.SELECTED));
        TestSupport.click(ud.West8);
        // West8 writes to the user file at once; the check matches one fixed run of star-separated
        // fields, so any change to field order or defaults breaks it.
        assertTrue(TestSupport.userFile().contains("Bruno*true*3*1*1*1*0*1*1*1*"));

        // choosing a user shows their levels and ticks
        for (String name : new String[] {"Anna", "Bruno"}) {
            // Anna was never edited, so her level 1, ticked box and clear switch show that the
            // edits were stored only for the chosen user.
            ud.namelist.dispatchEvent(new ActionEvent(ud.namelist, ActionEvent.ACTION_PERFORMED, name));
            assertEquals(name, ud.namelabel.getText());
            assertEquals(name.equals("Anna") ? "1" : "3", ud.p_pictopic.getSelectedItem());
            assertEquals(name.equals("Anna"), ud.c_oddone.getState());
            assertEquals(name.equals("Bruno"), ud.switchbox.getState());
        }

        // back to login; Bruno's main menu leaves out Odd One Out
        TestSupport.click(ud.West2);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        LoginScreen.userlist.dispatchEvent(new ActionEvent(LoginScreen.userlist, ActionEvent.ACTION_PERFORMED, "Bruno"));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        // A null parent means the button is not placed on the menu at all.
        assertNull(MainMenu.themenu.eastwest3.getParent());
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);

        // delete Anna: "No" keeps her, "Si" deletes her from the file and the lists
        details(0);
        // The click runs on its own thread because it may not return until the dialog is answered;
        // join then waits up to ten seconds for it.
        for (String answer : new String[] {"No", "Si"}) {
            Thread asking = new Thread(() -> TestSupport.click(UserDetails.ud.West4));
            asking.start();
            TestSupport.waitFor(() -> dialogButton(answer) != null, 10000);
            dialogButton(answer).dispatchEvent(new ActionEvent(dialogButton(answer), ActionEvent.ACTION_PERFORMED, answer));
            asking.join(10000);
            // No comes first, so Anna's record is still there; Si then removes it.
            assertEquals(answer.equals("No"), TestSupport.userFile().contains("Anna*"));
        }
        // Anna is gone both from the details list and, after returning, from the login list.
        assertArrayEquals(new String[] {"Bruno"}, UserDetails.ud.namelist.getItems());
        TestSupport.click(UserDetails.ud.West2);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        assertArrayEquals(new String[] {"Bruno"}, LoginScreen.userlist.getItems());
    }

    /** Selects the user on the login screen and presses Ctrl+T. */
    private static void details(int index) {
        LoginScreen.userlist.select(index);
        // Key char 20 is the control character that Ctrl+T produces.
        LoginScreen.userlist.dispatchEvent(new KeyEvent(LoginScreen.userlist, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_T, (char) 20));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof UserDetails, 10000);
    }

    /**
     * Only showing CCDialog windows and their direct children are searched; null until the dialog
     * appears is what waitFor polls on.
     */
    private static Button dialogButton(String label) {
        for (Window w : Window.getWindows())
            if (w instanceof CCDialog && w.isShowing())
                for (Component c : w.getComponents())
                    if (c instanceof Button && ((Button) c).getLabel().equals(label)) return (Button) c;
        return null;
    }
}
