/*
 * Drives one Part to Whole run through the live screens as user Pete: a wrong picture first, then
 * the target picture on each of eight screens. It then checks the level and grade saved in the
 * user file. Each click first waits on the activity's static current screen and allowselection,
 * because screens are swapped while the test runs.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class PartToWholeTest {

    @Test
    void aRunWithOneWrongAnswerSavesGradeB() throws Exception {
        TestSupport.start();
        TestSupport.login("Pete");
        TestSupport.click(MainMenu.themenu.eastwest1);
        TestSupport.click(MatchingMenu.eastwest3);

        PartToWhole first = PartToWhole.parttowhole;
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == first && PartToWhole.allowselection, 10000);
        long before = TestSupport.soundBytes();
        // Clicks r2 if r1 carries the target description, otherwise r1, so the click always lands
        // on a non-target picture.
        TestSupport.click(first.r1.description.equals(PartToWhole.TARGETDESCRIPTION) ? first.r2 : first.r1);
        // Growth in sound output shows the error help has played; the same screen object must
        // remain, so a wrong answer does not move the run on.
        TestSupport.waitFor(() -> TestSupport.soundBytes() > before, 10000);
        assertSame(first, PartToWhole.parttowhole);

        for (int screen = 1; screen <= 8; screen++) {
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == PartToWhole.parttowhole
                && PartToWhole.allowselection, 10000);
            PartToWhole shown = PartToWhole.parttowhole;
            for (PartToWholeImageTile t : new PartToWholeImageTile[] {shown.r1, shown.r2, shown.r3})
                if (t.description.equals(PartToWhole.TARGETDESCRIPTION)) TestSupport.click(t);
            if (screen < 8) TestSupport.waitFor(() -> PartToWhole.parttowhole != shown, 10000);
        }

        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MatchingMenu, 20000);
        // The whole file is split on '*', so the indexes count from the start of the file and read
        // the first user's line.
        String[] record = TestSupport.userFile().split("\\*");
        assertEquals("1", record[User.parttowholepos]);
        // Index 14 is the level-1 grade: b, because help was given on one screen.
        assertEquals("b", record[14]);
    }
}
