import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WhatsItForTest {

    @Test
    void aRunWithoutMistakesSavesGradeAAndRaisesTheLevel() throws Exception {
        TestSupport.start();
        TestSupport.login("Wes");
        long silent = TestSupport.soundBytes();
        TestSupport.click(MainMenu.themenu.eastwest2);

        for (int screen = 1; screen <= 8; screen++) {
            // Each screen is a new WhatsItFor instance; clicks wait for it to be shown with
            // allowselection true, and after the eighth the main menu returns instead.
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == WhatsItFor.whatsitfor
                && WhatsItFor.allowselection, 10000);
            WhatsItFor shown = WhatsItFor.whatsitfor;
            if (screen == 1) {
                // level 1: three pictures; the instructions have played, and help plays the clue again
                assertNull(shown.r4);
                assertTrue(TestSupport.soundBytes() > silent);
                long heard = TestSupport.soundBytes();
                TestSupport.click(TestSupport.button("help"));
                TestSupport.waitFor(() -> TestSupport.soundBytes() > heard, 10000);
            }
            for (WhatsItForImageTile t : new WhatsItForImageTile[] {shown.r1, shown.r2, shown.r3})
                if (t.description.equals(WhatsItFor.TARGETDESCRIPTION)) TestSupport.click(t);
            if (screen < 8) TestSupport.waitFor(() -> WhatsItFor.whatsitfor != shown, 10000);
        }

        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 20000);
        // Fields are split on the star; the level at User.whatsitpos goes from 1 to 2, while the
        // grade is read at the fixed position 22.
        String[] record = TestSupport.userFile().split("\\*");
        assertEquals("2", record[User.whatsitpos]);
        assertEquals("a", record[22]);
    }
}
