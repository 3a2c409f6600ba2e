/*
 * Checks that each activity button on the Matching and How Many menus swaps the menu's preview
 * image while entered, and restores the plain image on exit. Enter and exit events are dispatched
 * straight to the buttons. The real pointer is first moved away so it sends none of its own.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Image;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PreviewPanelTest {

    /** Enters and leaves each button: its own preview shows, then the plain picture is back. */
    static void hover(RolloverMatchPanel preview, Component... buttons) {
        Image plain = preview.theImage;
        // Images seen while hovering; Image does not override equals, so the set keeps distinct
        // objects.
        Set<Image> seen = new HashSet<>();
        for (Component b : buttons) {
            // Entered event with no modifiers at point (1,1) inside the button.
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_ENTERED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            assertNotSame(plain, preview.theImage);
            seen.add(preview.theImage);
            b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 1, 1, 0, false));
            assertSame(plain, preview.theImage);
        }
        // One distinct image per button, so no two buttons share a preview.
        assertEquals(buttons.length, seen.size());
    }

    @Test
    void eachMenuButtonShowsItsPreviewWhileTheMouseIsOverIt() throws Exception {
        TestSupport.start();
        TestSupport.login("Pam");
        // the real pointer off the window, so that it enters no button
        new Robot().mouseMove(0, 0);

        TestSupport.click(MainMenu.themenu.eastwest1);
        hover(MatchingMenu.eastsoutheast, MatchingMenu.eastwest1, MatchingMenu.eastwest2, MatchingMenu.eastwest3);

        // The Matching menu's back button, used to reach the main menu again.
        TestSupport.click(MatchingMenu.westsouthwest);
        TestSupport.click(MainMenu.themenu.eastwest5);
        hover(HowManyMenu.eastsoutheast, HowManyMenu.eastwest1, HowManyMenu.eastwest2);
    }
}
