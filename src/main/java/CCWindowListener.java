import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//this window listener simply calls the dispose method of the dialog that 
//has received a window closing event.
class CCWindowListener extends WindowAdapter {
	/**
	 * Casts the source, so use this listener only on CCDialog instances.
	 */
	public void windowClosing(WindowEvent e){
		((CCDialog)e.getSource()).dispose();
	}
}
