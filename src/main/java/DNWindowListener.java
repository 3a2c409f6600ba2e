/*
 * Disposes the DuplicateNameDialog whose window close box was clicked.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DNWindowListener extends WindowAdapter {

    public void windowClosing(WindowEvent e) {
        ((DuplicateNameDialog) e.getSource()).dispose();
    }

}
