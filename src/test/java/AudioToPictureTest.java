/*
 * Logs in, opens Audio to Picture from the Matching menu, clicks the tile matching the target on
 * each of eight screens, then checks the user file for level 2 and grade "a" in field 18.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AudioToPictureTest {

    @Test
    void aRunWithoutHelpSavesGradeAAndTheNextLevel() throws Exception {
        TestSupport.start();
        TestSupport.login("Ada");
        TestSupport.click(MainMenu.themenu.eastwest1);
        TestSupport.click(MatchingMenu.eastwest2);

        for (int screen = 1; screen <= 8; screen++) {
            // The panel check makes sure the screen is the one now shown, not one still being
            // built.
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == AudioToPicture.audiotopicture
                && AudioToPicture.allowselection, 10000);
            AudioToPicture shown = AudioToPicture.audiotopicture;
            for (AudioToPictureImageTile t : new AudioToPictureImageTile[] {shown.r1, shown.r2, shown.r3})
                if (t.description.equals(AudioToPicture.TARGETDESCRIPTION)) TestSupport.click(t);
            // After the eighth screen no new screen comes, so that wait is skipped.
            if (screen < 8) TestSupport.waitFor(() -> AudioToPicture.audiotopicture != shown, 10000);
        }

        // the reward movie runs, then the Matching menu comes back
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MatchingMenu, 20000);
        String[] record = TestSupport.userFile().split("\\*");
        assertEquals("2", record[User.audiotopicpos]);
        assertEquals("a", record[18]);
    }
}
