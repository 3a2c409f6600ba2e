/*
 * Starts the sound viewer on its own and checks its status line reads Ready. It then presses the
 * Excellent button by a dispatched action event and waits until two clips' worth of bytes reach
 * the sound output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Button;
import java.awt.Container;
import java.awt.Label;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

class SoundGUITest {

    @Test
    void excellentPlaysTwoGeneralClips() throws Exception {
        TestSupport.prepare();
        SoundGUIViewer.main(new String[0]);
        // the engine's "Ready" reaches the applet's status line
        Container status = (Container) ((Container) SoundGUI.soundguru).getComponent(1);
        assertEquals("Ready", ((Label) status.getComponent(0)).getText());
        Container buttons = (Container) ((Container) SoundGUI.soundguru).getComponent(2);
        Button excellent = (Button) buttons.getComponent(0);
        excellent.dispatchEvent(new ActionEvent(excellent, ActionEvent.ACTION_PERFORMED, excellent.getLabel()));
        // each placeholder clip is 1600 bytes
        TestSupport.waitFor(() -> TestSupport.soundBytes() == 3200, 10000);
    }
}
