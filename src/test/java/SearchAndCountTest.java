import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SearchAndCountTest {

    @Test
    void aRightAnswerRaisesTheLevelAndAWrongOneGetsHelpAndLowersIt() throws Exception {
        TestSupport.start();
        TestSupport.login("Dora");
        TestSupport.click(MainMenu.themenu.eastwest5);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof HowManyMenu, 10000);
        TestSupport.click(HowManyMenu.eastwest2);

        // right: "well done" and the next screen, one level up
        SearchAndCount first = shown(null);
        long sound = TestSupport.soundBytes();
        // The right answer is the last number tile, at index numtiles - 1.
        TestSupport.click(first.numbers[first.numtiles - 1]);
        SearchAndCount second = shown(first);
        assertTrue(TestSupport.soundBytes() > sound);
        assertEquals("2", TestSupport.userFile().split("\\*")[User.searchcountpos]);

        // wrong: the screen stays and the child may try again; then right, one level down
        TestSupport.click(second.numbers[second.numtiles % 10]);
        // One wrong answer makes this the second attempt.
        assertEquals(2, CountingNumberLineTile.attemptnumber);
        // Here allowselection is read from the instance, the screen that was answered wrongly.
        TestSupport.waitFor(() -> second.allowselection, 10000);
        assertSame(second, ModuleHolderApplet.bigApp.mainModulePanel);
        TestSupport.click(second.numbers[second.numtiles - 1]);
        shown(second);
        assertEquals("1", TestSupport.userFile().split("\\*")[User.searchcountpos]);
    }

    /** Waits for a Search and Count screen other than the last one to accept answers. */
    private static SearchAndCount shown(SearchAndCount last) {
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == SearchAndCount.theCount
            && SearchAndCount.theCount != last && SearchAndCount.theCount.allowselection, 20000);
        return SearchAndCount.theCount;
    }
}
