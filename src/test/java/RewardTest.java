import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RewardTest {

    @Test
    void aRunWithoutHelpShowsTheBlankScreenAndAMovieBeforeTheMenu() throws Exception {
        TestSupport.start();
        TestSupport.login("Rex");
        TestSupport.click(MainMenu.themenu.eastwest3);

        for (int screen = 1; screen <= 8; screen++) {
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == OddOneOut.oddscreen
                && OddOneOut.allowselection, 10000);
            OddOneOut shown = OddOneOut.oddscreen;
            String odd = shown.t1path.substring(shown.t1path.lastIndexOf("/") + 1, shown.t1path.indexOf("."));
            for (OddOneOutImageTile t : new OddOneOutImageTile[] {shown.tile0, shown.tile1, shown.tile2, shown.tile3})
                if (t.description.equals(odd)) TestSupport.click(t);
            if (screen < 8) TestSupport.waitFor(() -> OddOneOut.oddscreen != shown, 10000);
        }

        // the movie placeholder is a script that runs for a second
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof BlankScreen, 10000);
        long blank = System.currentTimeMillis();
        TestSupport.waitFor(() -> ProcessHandle.current().children()
            .anyMatch(p -> p.info().commandLine().orElse("").contains("/movies/")), 5000);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 10000);
        assertTrue(System.currentTimeMillis() - blank >= 900);
    }
}
