import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class OddOneOutTest {

    @Test
    void aWrongThenARightChoiceAndTheRunSavesGradeB() throws Exception {
        TestSupport.start();
        TestSupport.login("Olly");
        TestSupport.click(MainMenu.themenu.eastwest3);

        playRun(true);

        // help on one screen: grade b for level 1, the level stays 1
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 20000);
        String[] record = TestSupport.userFile().split("\\*");
        assertEquals("1", record[User.oddonepos]);
        assertEquals("b", record[26]);
    }

    /** Answers the eight screens of a run; with wrongFirst, a wrong choice on the first screen. */
    static void playRun(boolean wrongFirst) {
        for (int screen = 1; screen <= 8; screen++) {
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == OddOneOut.oddscreen
                && OddOneOut.allowselection, 10000);
            OddOneOut shown = OddOneOut.oddscreen;
            String odd = shown.t1path.substring(shown.t1path.lastIndexOf("/") + 1, shown.t1path.indexOf("."));
            OddOneOutImageTile[] tiles = {shown.tile0, shown.tile1, shown.tile2, shown.tile3};
            if (wrongFirst && screen == 1) {
                // level 1: four pictures; a wrong one gets the error help and the same screen stays
                assertNull(shown.tile4);
                OddOneOutImageTile wrong = tiles[0].description.equals(odd) ? tiles[1] : tiles[0];
                long before = TestSupport.soundBytes();
                TestSupport.click(wrong);
                TestSupport.waitFor(() -> TestSupport.soundBytes() > before && OddOneOut.allowselection, 10000);
                assertSame(shown, OddOneOut.oddscreen);
            }
            for (OddOneOutImageTile t : tiles)
                if (t.description.equals(odd)) TestSupport.click(t);
            if (screen < 8) TestSupport.waitFor(() -> OddOneOut.oddscreen != shown, 10000);
        }
    }
}
