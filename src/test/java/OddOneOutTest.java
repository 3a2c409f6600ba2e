import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OddOneOutTest {

    @BeforeAll
    static void start() throws Exception {
        TestSupport.start();
    }

    /** Each test ends on the main menu; the next one logs in its own user. */
    @AfterEach
    void backToLogin() {
        // This assumes every test ends on the main menu, because westnorth is that menu's button.
        // The wait stops the next test's login from starting before the login screen is shown.
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
    }

    @Test
    void aWrongThenARightChoiceAndTheRunSavesGradeB() throws Exception {
        TestSupport.login("Olly");
        TestSupport.click(MainMenu.themenu.eastwest3);

        playRun(true, 8);

        // help on one screen: grade b for level 1, the level stays 1
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 20000);
        // A record's fields are separated by '*'. The level sits at User.oddonepos, and the grade
        // checked here sits at index 26.
        String[] record = record("Olly");
        assertEquals("1", record[User.oddonepos]);
        assertEquals("b", record[26]);
    }

    @Test
    void aRunLeftByTheMenuButtonPassesNoHelpOnToTheNextRun() throws Exception {
        TestSupport.login("Otto");
        TestSupport.click(MainMenu.themenu.eastwest3);

        // help on the first screen, then the menu button on the second
        playRun(true, 1);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == OddOneOut.oddscreen, 10000);
        TestSupport.click(TestSupport.button("menu"));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        assertEquals("d", record("Otto")[26]);

        // a new run without help: grade a, level 2, and the blank screen of the reward movie
        TestSupport.click(MainMenu.themenu.eastwest3);
        playRun(false, 8);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof BlankScreen, 10000);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 20000);
        String[] record = record("Otto");
        assertEquals("2", record[User.oddonepos]);
        assertEquals("a", record[26]);
    }

    /** The user's line of the user file, split into its fields. */
    private static String[] record(String name) throws Exception {
        // The match includes the '*' after the name, so "Ott" would not pick "Otto"'s line. get()
        // fails the test when the user has no line.
        return TestSupport.userFile().lines().filter(l -> l.startsWith(name + "*")).findFirst().get().split("\\*");
    }

    /**
     * Answers the first screens of a run of eight; with wrongFirst, a wrong choice on the first
     * screen. Each answer before the eighth waits for the next screen to come.
     */
    static void playRun(boolean wrongFirst, int screens) {
        for (int screen = 1; screen <= screens; screen++) {
            // Waiting for allowselection as well means the click lands only once the screen takes
            // choices.
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == OddOneOut.oddscreen
                && OddOneOut.allowselection, 10000);
            OddOneOut shown = OddOneOut.oddscreen;
            // The odd picture's name is the file name in t1path, between the last '/' and the
            // first '.'. For example, "img/cat.png" gives "cat".
            String odd = shown.t1path.substring(shown.t1path.lastIndexOf("/") + 1, shown.t1path.indexOf("."));
            OddOneOutImageTile[] tiles = {shown.tile0, shown.tile1, shown.tile2, shown.tile3};
            if (wrongFirst && screen == 1) {
                // level 1: four pictures; a wrong one gets the error help and the same screen stays
                assertNull(shown.tile4);
                // Any tile whose description differs from the odd one is wrong. Tile 1 is used
                // when tile 0 is the odd one.
                OddOneOutImageTile wrong = tiles[0].description.equals(odd) ? tiles[1] : tiles[0];
                long before = TestSupport.soundBytes();
                TestSupport.click(wrong);
                // Growing sound output shows that the help played. The second condition waits
                // until the screen accepts a choice again.
                TestSupport.waitFor(() -> TestSupport.soundBytes() > before && OddOneOut.allowselection, 10000);
                assertSame(shown, OddOneOut.oddscreen);
            }
            for (OddOneOutImageTile t : tiles)
                if (t.description.equals(odd)) TestSupport.click(t);
            // After the eighth answer the run ends and no new screen follows, so this wait would
            // time out.
            if (screen < 8) TestSupport.waitFor(() -> OddOneOut.oddscreen != shown, 10000);
        }
    }
}
