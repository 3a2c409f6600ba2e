/*
 * Starts the program on the test tree and checks that the paths point into it, that both of the
 * login screen's pictures load, and that every sound file each section's library lists exists on
 * disk.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.MediaTracker;
import java.io.File;

import org.junit.jupiter.api.Test;

class InstalledTreeTest {

    @Test
    void theLoginScreensPicturesAndEverySoundAreFoundThroughDirectoryPaths() throws Exception {
        TestSupport.start();
        assertTrue(DirectoryPaths.LoginScreenPath.startsWith(TestSupport.tree.toString()));

        LoginScreen login = LoginScreen.thelog;
        MediaTracker tracker = new MediaTracker(login);
        tracker.addImage(login.westsouth.theImage, 0);
        tracker.addImage(login.westsouth.imagerollover, 0);
        // Waits at most five seconds; statusAll(false) gives COMPLETE only if both images have
        // loaded without error.
        tracker.waitForAll(5000);
        assertEquals(MediaTracker.COMPLETE, tracker.statusAll(false));

        String[] sections = {"Intro", "General", DirectoryPaths.pictopic, DirectoryPaths.audiotopic,
            DirectoryPaths.parttowhole, DirectoryPaths.whatsitfor, DirectoryPaths.addon,
            DirectoryPaths.oddoneout, DirectoryPaths.counting, DirectoryPaths.searchandcount};
        for (String section : sections)
            for (String sound : new AudioFileLibrary(section).getFiles())
                assertTrue(new File(sound).isFile(), sound);
    }
}
