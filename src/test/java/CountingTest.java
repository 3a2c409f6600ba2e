import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class CountingTest {

    @Test
    void aRunOfRightAnswersRaisesTheLevelSavesTheGradesAndRewards() throws Exception {
        TestSupport.start();
        TestSupport.login("Cleo");
        TestSupport.click(MainMenu.themenu.eastwest5);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof HowManyMenu, 10000);
        TestSupport.click(HowManyMenu.eastwest1);
        playRun(true);

        // no help: the reward movie, then the How Many menu; level 2 and grade "a" for both levels
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof HowManyMenu, 10000);
        String[] record = TestSupport.userFile().split("\\*");
        // Field 30 holds the level 1 grade and field 31 the level 2 grade.
        assertArrayEquals(new String[] {"2", "a", "a"},
            new String[] {record[User.countingpos], record[30], record[31]}, Arrays.toString(record));

        // a later run played at level 2 alone marks level 1 as not attempted
        TestSupport.click(HowManyMenu.eastwest1);
        playRun(false);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof HowManyMenu, 10000);
        String[] again = TestSupport.userFile().split("\\*");
        assertArrayEquals(new String[] {"2", "x", "a"},
            new String[] {again[User.countingpos], again[30], again[31]}, Arrays.toString(again));
    }

    /** The right number on each of a run's eight screens. */
    private static void playRun(boolean fromLevel1) {
        for (int screen = 1; screen <= 8; screen++) {
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == Counting.theCount
                && Counting.theCount.allowselection, 10000);
            Counting shown = Counting.theCount;
            // level 1 shows up to 5 pictures in one row, level 2 up to 10 (after a first right answer)
            assertTrue(shown.numtiles >= 1 && shown.numtiles <= (screen == 1 && fromLevel1 ? 5 : 10));
            // The sound byte count before the click, so the later check proves the answer played
            // something.
            long sound = TestSupport.soundBytes();
            CountingNumberLineTile[] numbers = {shown.numtile1, shown.numtile2, shown.numtile3, shown.numtile4,
                shown.numtile5, shown.numtile6, shown.numtile7, shown.numtile8, shown.numtile9, shown.numtile10};
            // Index numtiles-1: three pictures means clicking numtile3.
            TestSupport.click(numbers[shown.numtiles - 1]);
            // After the eighth screen no new Counting appears. The blank screen shown before the
            // reward ends the wait instead.
            TestSupport.waitFor(() -> Counting.theCount != shown
                || ModuleHolderApplet.bigApp.mainModulePanel instanceof BlankScreen, 10000);
            assertTrue(TestSupport.soundBytes() > sound);
        }
    }
}
