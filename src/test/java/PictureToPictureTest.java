/*
 * Plays two Picture to Picture runs as Pia. The first run checks that the instructions sound
 * before a choice is taken. It also checks that a wrong choice plays help and keeps the screen,
 * and that eight right choices save level 1 with grade b. The second run makes three wrong choices
 * on one screen. It then checks that MobileMouseBot leaves the real pointer on the target picture,
 * at a point set by the target's column.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.MouseInfo;
import java.awt.Point;

import org.junit.jupiter.api.Test;

class PictureToPictureTest {

    @Test
    void aWrongThenARightChoiceAndTheRunSavesTheGrades() throws Exception {
        TestSupport.start();
        TestSupport.login("Pia");
        TestSupport.click(MainMenu.themenu.eastwest1);
        // Sound count taken before the activity opens, so the instructions show up as growth by
        // the time choices are allowed.
        long silent = TestSupport.soundBytes();
        TestSupport.click(MatchingMenu.eastwest1);

        // level 1: three choices; the instructions play before a choice is taken
        PictureToPicture first = PictureToPicture.picturetopicture;
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == first && PictureToPicture.allowselection, 10000);
        assertNull(first.r4);
        assertTrue(TestSupport.soundBytes() > silent);

        PictureToPictureImageTile wrong = first.r1.description.equals(PictureToPicture.TARGETDESCRIPTION) ? first.r2 : first.r1;
        long before = TestSupport.soundBytes();
        TestSupport.click(wrong);
        TestSupport.waitFor(() -> TestSupport.soundBytes() > before, 10000);
        assertSame(first, PictureToPicture.picturetopicture);
        // The wrong picture is still visible after the help, so it is not taken off the screen.
        assertTrue(wrong.isVisible());

        // the right choice on each of the run's eight screens brings the next
        for (int screen = 1; screen <= 8; screen++) {
            TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == PictureToPicture.picturetopicture
                && PictureToPicture.allowselection, 10000);
            PictureToPicture shown = PictureToPicture.picturetopicture;
            for (PictureToPictureImageTile t : new PictureToPictureImageTile[] {shown.r1, shown.r2, shown.r3})
                if (t.description.equals(PictureToPicture.TARGETDESCRIPTION)) TestSupport.click(t);
            if (screen < 8) TestSupport.waitFor(() -> PictureToPicture.picturetopicture != shown, 10000);
        }

        // help on the first screen: grade b for level 1, the level stays 1
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof MatchingMenu, 20000);
        // Fields of the file split on '*'; index 10 holds the level-1 grade.
        String[] record = TestSupport.userFile().split("\\*");
        assertEquals("1", record[User.pictopicpos]);
        assertEquals("b", record[10]);

        // a new run: after a third wrong choice the pointer glides onto the right picture
        TestSupport.click(MatchingMenu.eastwest1);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel == PictureToPicture.picturetopicture
            && PictureToPicture.allowselection, 10000);
        PictureToPicture shown = PictureToPicture.picturetopicture;
        PictureToPictureImageTile[] tiles = {shown.r1, shown.r2, shown.r3};
        // Finds the target's index among the three tiles; the loop assumes one tile carries the
        // target description.
        int target = 0;
        while (!tiles[target].description.equals(PictureToPicture.TARGETDESCRIPTION)) target++;
        // Next tile twice, then the one after; neither (target+1)%3 nor (target+2)%3 equals
        // target, so all three are wrong. For example, target 2 gives 0, 0, 1.
        for (int choice : new int[] {(target + 1) % 3, (target + 1) % 3, (target + 2) % 3}) {
            // Waits before each click so no choice is sent before the screen takes choices again.
            TestSupport.waitFor(() -> PictureToPicture.allowselection, 10000);
            TestSupport.click(tiles[choice]);
        }
        // finished with mouserunning false marks the end of the pointer's glide.
        TestSupport.waitFor(() -> MobileMouseBot.finished && !MobileMouseBot.mouserunning, 10000);
        ModuleHolderApplet app = ModuleHolderApplet.bigApp;
        // Expected point is the applet origin plus the target column's x offset and 96 down;
        // target 1 gives H_LOCATION + 393, V_LOCATION + 96.
        assertEquals(new Point(app.H_LOCATION + new int[] {123, 393, 660}[target], app.V_LOCATION + 96),
            MouseInfo.getPointerInfo().getLocation());
    }
}
