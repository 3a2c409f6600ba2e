/*
 * Sets up the program's one frame and swaps which screen fills it. main reads the paths and
 * preferences, builds the frame and the black border window behind it, and shows the front screen.
 * Each load method first stores the screen's name in two static fields, this class's and
 * SwitchEvents', then builds a new screen and puts it in place of the old one. Other classes reach
 * the frame through the static bigApp.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

/**
 * The one window of the program: an undecorated 800x600 frame centred on the screen, in front of
 * a border window that fills the screen. Each load method shows one screen in place of the last.
 */
public class ModuleHolderApplet extends Frame {

    /**
     * Set once in main; other classes and the tests use it for the frame's offsets and its shown
     * panel.
     */
    public static ModuleHolderApplet bigApp;
    public static Frame f;
    public static BackgroundWindow border;
    /**
     * Holds the login screen's name until a load method runs, since main shows the front screen
     * without naming it.
     */
    public static String currentscreen = DirectoryPaths.loginscrn;
    public static int readCom;
    public static boolean testingmode = false;
    /**
     * The frame's cursor as it was at start.
     */
    public static Cursor original;

    // where the 800x600 screen area starts on the real screen
    public int H_LOCATION, V_LOCATION;

    /**
     * Starts as a blank screen, so the first showScreen has a component to remove; the tests
     * compare this field to find the screen shown.
     */
    public Component mainModulePanel = new BlankScreen();

    public ModuleHolderApplet() {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Half the spare width, e.g. an 800-wide area on a 1280-wide screen starts at (1280 - 800)
        // / 2 = 240; a screen narrower than the area gives a negative offset.
        H_LOCATION = (screen.width - DirectoryPaths.SCREENWIDTH) / 2;
        V_LOCATION = (screen.height - DirectoryPaths.SCREENHEIGHT) / 2;
        setUndecorated(true);
        setLayout(new BorderLayout());
        setBounds(H_LOCATION, V_LOCATION, DirectoryPaths.SCREENWIDTH, DirectoryPaths.SCREENHEIGHT);
        add(mainModulePanel, BorderLayout.CENTER);
    }

    public static void main(String[] args) {
        // Built only for what their constructors set up, and before any window or screen, since
        // those read the paths.
        new BaseDirectoryPathsReader();
        new DirectoryPaths();
        new SwitchPreferences();

        bigApp = new ModuleHolderApplet();
        f = bigApp;
        original = f.getCursor();
        // The frame is the border's owner.
        border = new BackgroundWindow(f);
        border.setBounds(new java.awt.Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
        border.setBackground(Color.black);
        // The border is shown before the frame, and toFront keeps the frame above it.
        border.setVisible(true);
        bigApp.addWindowListener(new MainWindowListener());
        bigApp.setVisible(true);
        bigApp.toFront();

        bigApp.showScreen(new FrontScreen());
    }

    // named before the screen is built, since its constructor and the switch code read the name
    private void setScreen(String name) {
        currentscreen = name;
        SwitchEvents.currentscreen = name;
    }

    /**
     * Synchronized so that load calls from several threads cannot interleave their remove and add
     * steps.
     */
    private synchronized void showScreen(Component screen) {
        remove(mainModulePanel);
        mainModulePanel = screen;
        add(screen, BorderLayout.CENTER);
        // Lays out the new component; without it the new screen would not be sized in the frame.
        validate();
        screen.repaint();
    }

    /**
     * Each call builds a fresh screen, so its constructor runs again and resets that screen's
     * state.
     */
    public void loadLoginScreen() { setScreen(DirectoryPaths.loginscrn); showScreen(new LoginScreen()); }
    public void loadMainMenu() { setScreen(DirectoryPaths.mainmenu); showScreen(new MainMenu()); }
    public void loadMatchingMenu() { setScreen(DirectoryPaths.matchingmenu); showScreen(new MatchingMenu()); }
    public void loadHowManyMenu() { setScreen(DirectoryPaths.howmanymenu); showScreen(new HowManyMenu()); }
    public void loadPictureToPicture() { setScreen(DirectoryPaths.pictopic); showScreen(new PictureToPicture()); }
    public void loadAudioToPicture() { setScreen(DirectoryPaths.audiotopic); showScreen(new AudioToPicture()); }
    public void loadPartToWhole() { setScreen(DirectoryPaths.parttowhole); showScreen(new PartToWhole()); }
    public void loadWhatsItFor() { setScreen(DirectoryPaths.whatsitfor); showScreen(new WhatsItFor()); }
    public void loadOddOneOut() { setScreen(DirectoryPaths.oddoneout); showScreen(new OddOneOut()); }
    public void loadAddOn() { setScreen(DirectoryPaths.addon); showScreen(new AddOn()); }
    public void loadCountingScreen() { setScreen(DirectoryPaths.counting); showScreen(new Counting()); }
    public void loadSearchAndCount() { setScreen(DirectoryPaths.searchandcount); showScreen(new SearchAndCount()); }
    public void loadUserDetailsScreen() { setScreen(DirectoryPaths.userdetail); showScreen(new UserDetails()); }
    public void loadUserRecordScreen() { setScreen(DirectoryPaths.userrecord); showScreen(new RecordKeeping()); }
    public void loadSwitchScreen() { setScreen(DirectoryPaths.configscreen); showScreen(new SwitchScreen()); }

    // the blank screen and the credits have no screen name: the last one stays
    public void loadBlankScreen() { showScreen(new BlankScreen()); }
    public void loadCredits() { showScreen(new Credits()); }
}
