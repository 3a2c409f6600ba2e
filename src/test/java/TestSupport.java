import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Starts the program as its main does, on a copy of the installed tree in a temporary folder,
 * with the waits shortened, and drives it as a user would.
 */
public class TestSupport {

    static Path tree;

    public static void start() throws Exception {
        prepare();
        ModuleHolderApplet.main(new String[0]);
        // The 10-second limit covers building the first screen; a shorter wait can fail on a slow
        // machine.
        waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
    }

    /** The copy of the tree, BasePaths.ccd pointing at it, the stand-ins' files and short waits. */
    public static void prepare() throws Exception {
        Path dir = Files.createTempDirectory("ccdtest");
        tree = dir.resolve("installed");
        Path from = Path.of("installed");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk lists a directory before its entries, so each folder exists before
            // anything is copied into it.
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = tree.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to);
                // Files.copy without COPY_ATTRIBUTES need not keep the executable bit, so it is
                // copied by hand.
                to.toFile().setExecutable(p.toFile().canExecute());
            }
        }
        Path basepaths = dir.resolve("BasePaths.ccd");
        Files.writeString(basepaths, "[CCResources]\nInstalledPath=" + tree + "\n");
        // prepare runs before main in start, so the program finds this file from its first step.
        DirectoryPaths.basepathsfilename = basepaths.toString();
        System.setProperty("standin.sound.out", dir.resolve("sound.raw").toString());
        System.setProperty("standin.switch.file", dir.resolve("switch").toString());
        // Every public static int in SleepSpeeds is divided by ten with integer division, so 500
        // becomes 50 and anything under 10 becomes 0.
        for (Field f : SleepSpeeds.class.getFields())
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class)
                f.setInt(null, f.getInt(null) / 10);
    }

    /** Adds the user on the login screen, then chooses them: the main menu comes. */
    public static void login(String name) {
        LoginScreen before = LoginScreen.thelog;
        before.newusername.setText(name);
        before.newusername.dispatchEvent(new ActionEvent(before.newusername, ActionEvent.ACTION_PERFORMED, name));
        // Adding a user builds a new login screen, so a changed thelog shows it is ready before
        // userlist is used.
        waitFor(() -> LoginScreen.thelog != before && LoginScreen.userlist != null, 10000);
        LoginScreen.userlist.dispatchEvent(new ActionEvent(LoginScreen.userlist, ActionEvent.ACTION_PERFORMED, name));
        waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
    }

    /** A mouse press and release on the component, as a click gives. */
    public static void click(Component c) {
        // Entered comes first and clicked last, in the order a real click gives, at point (1,1)
        // with a click count of 1.
        for (int id : new int[] {MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED})
            c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 1, false, MouseEvent.BUTTON1));
    }

    public static void waitFor(BooleanSupplier condition, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            // fail throws, which ends the loop; a timeout can run up to one 20 ms sleep late.
            if (System.currentTimeMillis() > end) fail("timed out after " + ms + " ms");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** The bytes the stand-in sound device has received so far. */
    public static long soundBytes() {
        File f = new File(System.getProperty("standin.sound.out"));
        return f.exists() ? f.length() : 0;
    }

    public static String userFile() throws IOException {
        return Files.readString(Path.of(DirectoryPaths.userfilepath));
    }

    /** The shown screen's ListeningImageButton of that description ("help", "menu"), or null. */
    public static ListeningImageButton button(String description) {
        return button((Container) ModuleHolderApplet.bigApp.mainModulePanel, description);
    }

    private static ListeningImageButton button(Container c, String description) {
        for (Component child : c.getComponents()) {
            if (child instanceof ListeningImageButton && description.equals(((ListeningImageButton) child).description))
                return (ListeningImageButton) child;
            // The search is depth first, so the first match in component order wins.
            ListeningImageButton found = child instanceof Container ? button((Container) child, description) : null;
            if (found != null) return found;
        }
        return null;
    }
}
