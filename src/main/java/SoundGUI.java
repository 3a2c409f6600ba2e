/*
 * An applet test panel that plays fixed sequences from the Intro and General audio libraries
 * through its own ColCardsSound engine. It also shows two labels for action and error messages.
 * init stores the instance in soundguru, lays out the labels and buttons, loads both file lists
 * and creates the engine. Each button queues files and then sends "Play Sequence". SoundStatus
 * copies its messages to these labels whenever soundguru is set.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SoundGUI.java
 *
 */

public class SoundGUI  extends Applet 
    implements ActionListener
{
    /**
     * Assigned in init rather than in the constructor, so it stays null until the applet is
     * initialised.
     */
    public static SoundGUI soundguru;
    ColCardsSound soundengine;
    ColCardsSound soundengine2;
    
    

    private Label labAction;
    private Label labError;

    /**
     * Indexed directly by the button handlers, so each library needs at least five files or a
     * click throws.
     */
    static String[] intro_filenames; 
    static String[] general_filenames; 
    public SoundGUI() {
    }

    public void init() {
	soundguru = this;   
	
	setLayout(new BorderLayout());
        
	labAction = new Label();
	labError = new Label();
	
	labAction.setBackground(Color.white);
	labAction.setForeground(Color.blue);
	labAction.setSize(50, 1);
        labAction.setFont(new Font("Arial", Font.PLAIN, 18));
	labAction.setAlignment(Label.CENTER);

        labError.setBackground(Color.white);
	labError.setForeground(Color.red);
	labError.setSize(50, 1);
        labError.setFont(new Font("Arial", Font.PLAIN, 18));
	labError.setAlignment(Label.CENTER);

	setBackground(Color.white);
    
	Panel buttonPanel = new Panel();
	Panel statusPanel = new Panel();
	statusPanel.setLayout(new GridLayout(2,1));
	statusPanel.add(labAction);
	statusPanel.add(labError);

	add(buttonPanel,BorderLayout.NORTH);
	add(statusPanel, BorderLayout.SOUTH);

	// The handlers read soundengine only when clicked, so building this panel before the engine
	// exists is fine.
	add(testPanel(), BorderLayout.CENTER);

	AudioFileLibrary intro_lib = new AudioFileLibrary("Intro");
	intro_filenames = intro_lib.getFiles();
	
	AudioFileLibrary gen_lib = new AudioFileLibrary("General");
	general_filenames = gen_lib.getFiles();

	soundengine = new ColCardsSound();
    }
    
    private Panel testPanel()  {
	Panel p = new Panel();


	Button b1 = new Button("Excellent");
        b1.addActionListener(
			     new ActionListener() {
				     public void actionPerformed(ActionEvent e) {
					 soundengine.queueFile(general_filenames[2]);
					 soundengine.queueFile(general_filenames[4]);
					 // Inside the anonymous listener, this refers to the listener, so it becomes
					 // the event's source.
					 soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
				     }
				 });


	Button b2 = new Button("General");
        b2.addActionListener(
			     new ActionListener() {
				     public void actionPerformed(ActionEvent e) {
					 // Queues the Intro files in the order 4, 0, 2.
					 soundengine.queueFile(intro_filenames[4]);
					 soundengine.queueFile(intro_filenames[0]);
					 soundengine.queueFile(intro_filenames[2]);
					 soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
				     }	
				 });
		

	p.add(b1);
	p.add(b2);
	return p;
    }

    /**
     * Passes any event unchanged to the engine.
     */
    public void actionPerformed(ActionEvent ae) {
	soundengine.actionPerformed(ae);
    }

    /**
     * SoundStatus.action calls this once soundguru has been set.
     */
    public void action(String msg) {
	labAction.setText(msg);
    }

    public void error(String msg) {
	labError.setText(msg);
    }

}
