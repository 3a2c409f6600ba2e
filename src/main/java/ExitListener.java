/*
 * Ends the Java process with status zero when any bound action fires.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExitListener implements ActionListener
	{
	public void actionPerformed(ActionEvent e)
		{
		System.exit(0);
		}
	}
