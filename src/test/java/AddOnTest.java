import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AddOnTest {

    @Test
    void oneWrongPictureOnABinThenTheRunSavesGradeB() throws Exception {
        TestSupport.start();
        TestSupport.login("Ada");
        TestSupport.click(MainMenu.themenu.eastwest4);
        AddOn addon = AddOn.addon;
        AddOnImageTileStack stack = AddOnImageTileStack.aoitc;

        // matching pictures go on the next free bin, the others in the skip bin, except the first
        // one that does not match, which goes on a bin and comes back at the end of the pack
        boolean wrongdone = false;
        while (true) {
            // Waits for the run to end (three matches) or for the stack to be ready for the next
            // pick, up to 20 seconds.
            TestSupport.waitFor(() -> AddOn.matchesmade == 3 || AddOn.allowselection && !AddOnImageTileStack.waitabit
                && !AddOn.placingtile && stack.okayToShowTile, 20000);
            if (AddOn.matchesmade == 3) break;
            boolean match = stack.matchcheck[stack.currenttile];
            if (match || !wrongdone) {
                // Only the first picture that does not match goes on a bin. Every later one goes
                // to the skip bin.
                wrongdone |= !match;
                // The bin is chosen by matchesmade, so each match goes on the next free bin.
                TestSupport.click(new AddOnImageTile[] {addon.deposit1, addon.deposit2, addon.deposit3}[AddOn.matchesmade]);
            }
            else TestSupport.click(addon.skiptile);
        }

        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MainMenu, 20000);
        // Field 29 of the '*'-separated user file holds this run's grade.
        assertEquals("b", TestSupport.userFile().split("\\*")[29]);
    }
}
