import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class SwitchTest {

    @Test
    void aSwitchPressOpensTheLitMainMenuButton() throws Exception {
        TestSupport.start();
        TestSupport.login("Eli");
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);

        // user details (Ctrl+T): tick Switch, Update; switch settings: serial switch on (COM1)
        LoginScreen.userlist.select(0);
        LoginScreen.userlist.dispatchEvent(new KeyEvent(LoginScreen.userlist, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_T, (char) 20));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof UserDetails, 10000);
        tick(UserDetails.ud.switchbox);
        TestSupport.click(UserDetails.ud.West8);
        TestSupport.click(UserDetails.ud.West6);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof SwitchScreen, 10000);
        tick(SwitchScreen.ss.serialswitch);
        assertEquals("1", Files.readString(Path.of(DirectoryPaths.switchfilepath)));

        // a press shows the pressed jellybean; the quickest speed is kept in the user's record
        Path sw = Path.of(System.getProperty("standin.switch.file"));
        Files.createFile(sw);
        TestSupport.waitFor(() -> SwitchScreen.ss.Centre5b.getParent() != null, 10000);
        Files.delete(sw);
        SwitchScreen.ss.Centre6c.setValue(1800);
        TestSupport.click(SwitchScreen.ss.S2);
        assertTrue(TestSupport.userFile().startsWith("Eli*true*"));
        assertTrue(TestSupport.userFile().contains("*1800*"));

        // log in: the main menu lights its buttons in turn; a press opens the lit one
        TestSupport.click(SwitchScreen.ss.N1);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof UserDetails, 10000);
        TestSupport.click(UserDetails.ud.West2);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        LoginScreen.userlist.dispatchEvent(new ActionEvent(LoginScreen.userlist, ActionEvent.ACTION_PERFORMED, "Eli"));
        TestSupport.waitFor(() -> MainMenu.currentrolloverselection == 1, 10000);
        Files.createFile(sw);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MatchingMenu, 10000);
        Files.delete(sw);
    }

    private static void tick(Checkbox box) {
        box.setState(true);
        box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
    }
}
