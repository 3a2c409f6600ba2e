/*
 * Keeps one shared pair of status labels and writes messages into them. It copies the same text to
 * the SoundGUI applet's labels once that applet has been initialised. Only the first instance and
 * the first labels are kept statically, but every instance sends action events to the engine
 * passed to its own constructor.
 */
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SoundStatus.java
 *
 */

public class SoundStatus implements ActionListener
{
    public static SoundStatus statusguru;

    public static Label labAction;
    public static Label labError;
    ColCardsSound soundengine;

    public SoundStatus(ColCardsSound theengine) {
	if (statusguru==null) {
	    statusguru = this;}
	if (labAction == null) {
	    labAction = new Label();}
	if (labError ==null) {
	    labError = new Label();}
	soundengine = theengine;

    }

    public void action(String msg) {
	labAction.setText(msg);
	if (SoundGUI.soundguru != null)
	    SoundGUI.soundguru.action(msg);
    }

    public void error(String msg) {
	labError.setText(msg);
	if (SoundGUI.soundguru != null)
	    SoundGUI.soundguru.error(msg);
    }

    public void actionPerformed(ActionEvent ae) {
	soundengine.actionPerformed(ae);
    }

}
