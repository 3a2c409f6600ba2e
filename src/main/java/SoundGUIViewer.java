import java.awt.Frame;

/**
 * Runs the SoundGUI sound test applet in a window: sets up the paths as the program's main does,
 * then does an applet viewer's part (init, start, show).
 */
public class SoundGUIViewer {

    public static void main(String[] args) {
        new BaseDirectoryPathsReader();
        new DirectoryPaths();

        SoundGUI applet = new SoundGUI();
        Frame frame = new Frame("SoundGUI");
        frame.add(applet);
        // init is called before start, and both before the frame is shown, in the order an applet
        // viewer uses.
        applet.init();
        applet.start();
        frame.setSize(400, 200);
        frame.addWindowListener(new MainWindowListener());
        frame.setVisible(true);
    }
}
