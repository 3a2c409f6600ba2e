/*
 * Ends the whole program with status 0 when its window is closing.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MainWindowListener extends WindowAdapter
    {
        public MainWindowListener() {
            super();
        }

        public void windowClosing(final WindowEvent e) {System.exit(0);}
    }
