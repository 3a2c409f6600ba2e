/*
 * Opens the record-keeping screen for Rita after storing her Odd One Out level-1 grade, then
 * checks what the screen paints and prints. Painting goes through a DebugGraphics subclass whose
 * drawString records where each string lands, so layout is checked without reading pixels.
 * Printing goes onto a blank ARGB page. Page 0 must exist and leave at least one non-zero pixel,
 * and page 1 must not exist.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DebugGraphics;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RecordKeepingTest {

    /** Rita's Odd One Out level 1 is stored as "a" (no help); then Ctrl+R on her name at login. */
    @BeforeAll
    static void recordScreen() throws Exception {
        TestSupport.start();
        TestSupport.login("Rita");
        // Only level 1 gets a real grade; the Level 1 column is what the paint test checks.
        UserRecord.ur.setOddOneOutLevels("a", "x", "x");
        TestSupport.click(MainMenu.themenu.westnorth);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
        LoginScreen.userlist.select(0);
        // (char) 18 is the control character that Ctrl+R produces.
        LoginScreen.userlist.dispatchEvent(new KeyEvent(LoginScreen.userlist, KeyEvent.KEY_PRESSED,
            System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_R, (char) 18));
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof RecordKeeping, 10000);
    }

    @Test
    void theScreenShowsTheGradeAndGoesBackToLogin() {
        Map<String, Point> drawn = new HashMap<>();
        RecordKeeping.rk.paint(new DebugGraphics(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics()) {
            public void drawString(String s, int x, int y) {
                // A string drawn more than once keeps only its last position.
                drawn.put(s, new Point(x, y));
            }
        });
        assertTrue(drawn.containsKey("Rita"));
        // in Odd One Out's row, under the Level 1 heading
        assertEquals(new Point(drawn.get("Level 1").x, drawn.get(DirectoryPaths.oddoneout).y), drawn.get(DirectoryPaths.noHelp));

        // EastNorthEast is the button that leaves the record screen for login.
        TestSupport.click(RecordKeeping.rk.EastNorthEast);
        TestSupport.waitFor(() -> ModuleHolderApplet.bigApp.mainModulePanel instanceof LoginScreen, 10000);
    }

    @Test
    void printDrawsOnePage() {
        // 612 by 792 matches the letter-size paper of a default PageFormat.
        BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_ARGB);
        Graphics g = page.getGraphics();
        assertEquals(Printable.PAGE_EXISTS, RecordKeeping.rk.print(g, new PageFormat(), 0));
        boolean drawn = false;
        // ARGB pixels start as 0, so any non-zero pixel shows that print drew something.
        for (int x = 0; x < page.getWidth(); x++)
            for (int y = 0; y < page.getHeight(); y++)
                drawn |= page.getRGB(x, y) != 0;
        assertTrue(drawn);
        // Index 1 is past the single page.
        assertEquals(Printable.NO_SUCH_PAGE, RecordKeeping.rk.print(g, new PageFormat(), 1));
    }
}
