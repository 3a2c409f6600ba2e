import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//this window listener exits the application when a window closing 
//event is received.
class CCWindowListener2 extends WindowAdapter {
	public void windowClosing(WindowEvent e){
		// Closing the window ends the whole JVM.
		System.exit(0);
	}
}
