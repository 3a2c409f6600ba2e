/*
 * Plays an Odd One Out run without help as Rex and checks the reward. First a blank screen
 * appears, then a child process whose command line contains /movies/. The main menu comes back no
 * sooner than about a second after the blank screen.
 */
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RewardTest {

    @Test
    void aRunWithoutHelpShowsTheBlankScreenAndAMovieBeforeTheMenu() throws Exception {
        TestSupport.start();
        TestSupport.login("Rex");
        TestSupport.click(MainMenu.themenu.eastwest3);

        OddOneOutTest.playRun(false, 8);

        // the movie placeholder is a script that runs for a second
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof BlankScreen, 10000);
        long blank = System.currentTimeMillis();
        TestSupport.waitFor(() -> ProcessHandle.current().children()
            .anyMatch(p -> p.info().commandLine().orElse("").contains("/movies/")), 5000);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        // 900 ms leaves slack below the one-second script for timing jitter.
        assertTrue(System.currentTimeMillis() - blank >= 900);
    }
}
