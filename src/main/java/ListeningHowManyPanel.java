import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A panel with rollover highlights and audio for the How Many Menu
 * 
 * @see HowManyMenu
 * @see HowManyPanel
 * 
 */
class ListeningHowManyPanel extends HowManyPanel implements MouseListener, Runnable
{
    /**
     * The shared rollover image and the panel's original image; mouseExited swaps theImage back to
     * theoldimage, so theoldimage must be captured before any rollover happens.
     */
    Image imagerollover, theoldimage;

    /**
     * One flag per menu target, shared by every panel: 0 counting, 1 search and count, 2 main
     * menu, 3 how many menu. trySound sets a flag and mouseExited clears it.
     */
    private static boolean[] flagpole =
    {
	false, false, false, false 
    };
    /**
     * The target the pointer is over right now, shared by all panels. A sound thread plays only if
     * this still matches what it was made for, and "none" matches no target.
     */
    private static volatile String currentHighlight = "none";
    /** The newest sound thread of any panel; an older one stays silent. */
    private static volatile Thread soundthread;
    /** The highlight this panel's sound threads play, taken in trySound when a thread is made. */
    private String soundhighlight;

    /**
     * Constructor
     * 
     * @param imagename
     *            Standard picture to use when there is no rollover
     * @param imagerollover
     *            rollover picture to use when appropriate
     * @param height
     *            height of panel
     * @param width
     *            width of panel
     */
    public ListeningHowManyPanel(String imagename, String imagerollover, int height, int width)
    {
	super(imagename, height, width);
	this.imagerollover = Toolkit.getDefaultToolkit().getImage(imagerollover);
	// Copied right after super() so mouseExited can restore the standard picture after theImage
	// has been pointed at the rollover.
	theoldimage = theImage;
	addMouseListener(this);
    }

    /**
     * In case something went wrong and they haven't all been reset, this will
     * force un-stop ALL of them.
     * 
     */
    public void resetAllFlags()
    {
	flagpole[0] = false;
	flagpole[1] = false;
	flagpole[2] = false;
	flagpole[3] = false;

    }

    /**
     * Activated when children make mouse presses on the panel
     * 
     * */
    public void mousePressed(MouseEvent e)
    {
	// Cleared first so a sound thread still sleeping sees a changed highlight and stays silent
	// once the screen is switched.
	currentHighlight = "none";
	if (e.getSource().equals(HowManyMenu.westsouthwest))
	{
	    new Debug("main menu");
	    ModuleHolderApplet.bigApp.loadMainMenu();
	    // Each branch stops the menu loop only after asking for the new screen.
	    HowManyMenu.keeprunning = false;
	}
	if (e.getSource().equals(HowManyMenu.eastwest1))
	{
	    new Debug("counting");
	    ModuleHolderApplet.bigApp.loadCountingScreen();
	    HowManyMenu.keeprunning = false;
	}
	if (e.getSource().equals(HowManyMenu.eastwest2))
	{
	    new Debug("search and count");
	    ModuleHolderApplet.bigApp.loadSearchAndCount();
	    HowManyMenu.keeprunning = false;

	}

    }

    /**
     * Activated when children move the mouse off the panel. Restores the
     * normal image and clears the highlight so that a pending sound is not
     * played.
     * 
     */
    public void mouseExited(MouseEvent e)
    {
	// Always ends the eastsoutheast rollover, whichever panel the pointer left.
	HowManyMenu.eastsoutheast.endrollover();
	theImage = theoldimage;
	repaint();
	if (e.getSource().equals(HowManyMenu.eastwest1))
	{
	    flagpole[0] = false;
	    // The highlight is cleared only if it still names this panel, so leaving one panel never
	    // cancels a sound that an entered neighbour has queued.
	    if (currentHighlight.equals(DirectoryPaths.counting))
	    {
		currentHighlight = "none";

	    }
	}
	if (e.getSource().equals(HowManyMenu.eastwest2))
	{
	    flagpole[1] = false;
	    if (currentHighlight.equals(DirectoryPaths.searchandcount))
	    {
		currentHighlight = "none";
	    }
	}

	if (e.getSource().equals(HowManyMenu.westsouthwest))
	{
	    flagpole[2] = false;
	    if (currentHighlight.equals(DirectoryPaths.mainmenu))
	    {
		currentHighlight = "none";
	    }
	}

	if (e.getSource().equals(HowManyMenu.eastnorth))
	{
	    flagpole[3] = false;
	    if (currentHighlight.equals(DirectoryPaths.howmanymenu))
	    {
		currentHighlight = "none";
	    }
	}
    }

    /**
     * Activated when children move the mouse onto the panel; starts the
     * audio and displays the appropriately highlighted image
     * 
     */
    public void mouseEntered(MouseEvent e)
    {
	if (e.getSource().equals(HowManyMenu.eastwest1))
	{
	    currentHighlight = DirectoryPaths.counting;
	    // The flag index passed here must match the index that mouseExited clears for the same
	    // panel.
	    trySound(0);
	    HowManyMenu.eastsoutheast.rollover(1);
	} else if (e.getSource().equals(HowManyMenu.eastwest2))
	{
	    currentHighlight = DirectoryPaths.searchandcount;
	    trySound(1);
	    HowManyMenu.eastsoutheast.rollover(2);
	}
	else if (e.getSource().equals(HowManyMenu.westsouthwest))
	{
	    currentHighlight = DirectoryPaths.mainmenu;
	    trySound(2);

	}
	else if (e.getSource().equals(HowManyMenu.eastnorth))
	{
	    currentHighlight = DirectoryPaths.howmanymenu;
	    trySound(3);

	}
	// Every panel shows its rollover image, including sources that match none of the branches
	// above.
	theImage = imagerollover;
	repaint();
    }

    /**
     * Spawns a sound thread.
     * 
     * @param flagindex
     *            index to flagpole
     */
    private synchronized void trySound(int flagindex)
    {
	Thread t = new Thread(this);

	flagpole[flagindex] = true;
	soundhighlight = currentHighlight;
	soundthread = t;
	t.start();
    }

    /**
     * 'Do' sound: plays the sound only if the highlight has not changed
     * during the delay.
     * 
     */

    public void run()
    {
	// Taken when the thread was made; comparing it afterwards drops the sound if the pointer moved
	// away or onto another panel during the 500 ms delay.
	String wanttoplay = soundhighlight;

	try
	{
	    Thread.sleep(SleepSpeeds.fivehundred);

	    new Debug(wanttoplay + currentHighlight);
	    // Only the newest thread plays, so re-entering the same panel within the delay gives no
	    // repeat.
	    if (wanttoplay.equals(currentHighlight) && soundthread == Thread.currentThread())
	    {
		if (wanttoplay.equals(DirectoryPaths.counting))
		{
		    IntroSound.introsound.playCounting();
		}
		if (wanttoplay.equals(DirectoryPaths.searchandcount))
		{
		    IntroSound.introsound.playSearchAndCount();
		}

		if (wanttoplay.equals(DirectoryPaths.mainmenu))
		{
		    IntroSound.introsound.playBackToMainMenu();
		}

		if (wanttoplay.equals(DirectoryPaths.howmanymenu))
		{
		    IntroSound.introsound.playHowMany();
		}

	    }
	    new Debug("this is " + getName());
	} catch (InterruptedException e)
	{
	}
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {

    }

    /*
     * (non-Javadoc)
     * 
     * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e)
    {

    }

}
