/*
 * Runs a switch user through the program; creating the file at standin.switch.file is a press and
 * deleting it a release. The tests run in @Order order and share the screens: each starts where
 * the previous one left off. The first makes Eli a switch user with the serial switch on COM1. The
 * others check the scan that lights menu buttons in turn, the help and menu buttons lit in
 * activities, and a press on COM2 while another owner holds COM1.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Checkbox;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.comm.CommPortIdentifier;
import javax.comm.SerialPort;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The first test makes Eli a switch user with the serial switch on; the others go on from there. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SwitchTest {

    /**
     * File whose existence means the switch is pressed.
     */
    static Path sw;

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start();
        sw = Path.of(System.getProperty("standin.switch.file"));
    }

    @Test
    @Order(1)
    void aSwitchPressOpensTheLitMainMenuButton() throws Exception {
        TestSupport.login("Eli");
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);

        // user details (Ctrl+T): tick Switch, Update; switch settings: serial switch on (COM1)
        openUserDetails();
        tick(UserDetails.ud.switchbox);
        TestSupport.click(UserDetails.ud.West8);
        TestSupport.click(UserDetails.ud.West6);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof SwitchScreen, 10000);
        tick(SwitchScreen.ss.serialswitch);
        // The switch file holds the chosen port number as text, here 1 for COM1.
        assertEquals("1", Files.readString(Path.of(DirectoryPaths.switchfilepath)));

        // a press shows the pressed jellybean; the quickest speed is kept in the user's record
        pressShowsTheJellybean();
        // The speed is set on the control directly and saved with S2; the record must then hold
        // 1800 as its own field.
        SwitchScreen.ss.Centre6c.setValue(1800);
        TestSupport.click(SwitchScreen.ss.S2);
        assertTrue(TestSupport.userFile().startsWith("Eli*true*"));
        assertTrue(TestSupport.userFile().contains("*1800*"));

        // log in: the main menu lights its buttons in turn; a press opens the lit one
        TestSupport.click(SwitchScreen.ss.N1);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof UserDetails, 10000);
        TestSupport.click(UserDetails.ud.West2);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        // An action event naming Eli logs in, as a double-click on the list would.
        LoginScreen.userlist.dispatchEvent(new ActionEvent(LoginScreen.userlist, ActionEvent.ACTION_PERFORMED, "Eli"));
        // Selection 1 is the first lit button, which opens the Matching menu, so the press lands
        // there.
        TestSupport.waitFor(() -> MainMenu.currentrolloverselection == 1, 10000);
        Files.createFile(sw);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MatchingMenu, 10000);
        // Deleting the file releases the switch, so the next press starts from released.
        Files.delete(sw);
    }

    @Test
    @Order(2)
    void aPressOnTheLastLitActivityOfTheHowManyMenuEndsItsScan() throws Exception {
        TestSupport.click(MatchingMenu.westsouthwest);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        TestSupport.click(MainMenu.themenu.eastwest5);
        // Selection 2 is eastwest2, the How Many menu's last activity, which opens Search and
        // Count.
        TestSupport.waitFor(() -> HowManyMenu.themenu.currentrolloverselection == 2, 10000);
        // Held before the press, since this menu object's scan must be the one that stops.
        HowManyMenu menu = HowManyMenu.themenu;
        Files.createFile(sw);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof SearchAndCount, 10000);
        Files.delete(sw);
        // the scan does not go on to light Back, which the next press would take
        Thread.sleep(SleepSpeeds.switchdelay + 500);
        // -1 means no button is lit.
        assertEquals(-1, menu.currentrolloverselection);
        TestSupport.click(TestSupport.button("menu"));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof HowManyMenu, 10000);
    }

    @Test
    @Order(3)
    void theScanLightsTheHelpAndMenuButtonsOfTheActivities() throws Exception {
        // The How Many menu's back button.
        TestSupport.click(HowManyMenu.westsouthwest);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        TestSupport.click(MainMenu.themenu.eastwest1);
        TestSupport.click(MatchingMenu.eastwest1);
        scanReachesHelpAndMenu(PictureToPicture.class);
        TestSupport.click(TestSupport.button("menu"));
        TestSupport.click(MatchingMenu.westsouthwest);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        TestSupport.click(MainMenu.themenu.eastwest2);
        scanReachesHelpAndMenu(WhatsItFor.class);
        TestSupport.click(TestSupport.button("menu"));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
    }

    /** With the pointer let go (as Esc does), the lit help and menu buttons still get their rollover. */
    private static void scanReachesHelpAndMenu(Class<?> activity) throws Exception {
        TestSupport.waitFor(() -> activity.isInstance(ModuleHolderApplet.bigApp.mainModulePanel), 10000);
        ModuleHolderApplet app = ModuleHolderApplet.bigApp;
        // Puts the real pointer at a fixed point inside the applet before the program stops
        // steering it.
        new Robot().mouseMove(app.H_LOCATION + 400, app.V_LOCATION + 590);
        MouseBot.letGoOfPointer();
        // Counts down on each entered event on either button; two counts open the latch.
        CountDownLatch lit = new CountDownLatch(2);
        for (String name : new String[] {"help", "menu"})
            TestSupport.button(name).addMouseListener(new MouseAdapter() {
                public void mouseEntered(MouseEvent e) { lit.countDown(); }
            });
        // Fails with the activity's class name if two entered events do not come within 20
        // seconds.
        assertTrue(lit.await(20, TimeUnit.SECONDS), activity.getName());
        // Hands the pointer back to the program for the later steps.
        MouseBot.controlPointer();
    }

    @Test
    @Order(4)
    void theSwitchUsesTheChosenPortWhileAnotherProgramHoldsCom1() throws Exception {
        // The first port identifier is taken as COM1.
        CommPortIdentifier com1 = (CommPortIdentifier) CommPortIdentifier.getPortIdentifiers().nextElement();
        SerialPort other = null;
        // open throws while COM1 is in use, so it is retried every 5 ms until this test holds the
        // port.
        while (other == null)
            try { other = com1.open("OTHER", 0); } catch (Exception inUseByTheSwitch) { Thread.sleep(5); }
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        openUserDetails();
        TestSupport.click(UserDetails.ud.West6);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof SwitchScreen, 10000);
        tick(SwitchScreen.ss.com2);
        // Ticking com2 writes 2 to the switch file.
        assertEquals("2", Files.readString(Path.of(DirectoryPaths.switchfilepath)));
        // A press must still register while COM1 is held by the other owner.
        pressShowsTheJellybean();
        // Frees COM1 for whatever runs next.
        other.close();
    }

    /** Ctrl+T on the login screen's first user. */
    private static void openUserDetails() {
        LoginScreen.userlist.select(0);
        // (char) 20 is the control character that Ctrl+T produces.
        LoginScreen.userlist.dispatchEvent(new KeyEvent(LoginScreen.userlist, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_T, (char) 20));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof UserDetails, 10000);
    }

    /** A press on the switch settings screen shows the pressed jellybean. */
    private static void pressShowsTheJellybean() throws Exception {
        Files.createFile(sw);
        // The pressed jellybean counts as shown once Centre5b has been added to a container.
        TestSupport.waitFor(() -> SwitchScreen.ss.Centre5b.getParent() != null, 10000);
        Files.delete(sw);
    }

    private static void tick(Checkbox box) {
        box.setState(true);
        // setState fires no ItemEvent in AWT, so the event is sent by hand to reach the screen's
        // listeners.
        box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, ItemEvent.SELECTED));
    }
}
