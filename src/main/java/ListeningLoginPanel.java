import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A panel with rollover highlights and audio for the login screen
 *
 * @see LoginScreen
 * @see LoginPanel
 *
 */
class ListeningLoginPanel extends LoginPanel implements MouseListener, Runnable
{
    Image imagerollover, theoldimage;

    /**
     * One flag per login panel: 0 login, 1 quit, 2 click your name, 3 type your name.
     */
    private static boolean[] flagpole =
    {	false, false, false, false};
    private static String currentHighlight = "none";
    /**
     * These counters are nonzero only while a sound and its hold sleep are running. mouseEntered
     * starts no new thread while they are set, which stops repeat sounds from stacking.
     */
    private static int quitsound = 0;
    private static int clicksound = 0;
    private static int namesound = 0;
    private static int loginsound = 0;

    /**
     * Constructor
     *
     * @param    imagename    Standard picture to use when there is no rollover
     * @param    imagerollover    rollover picture to use when appropriate
     * @param    height    height of panel
     * @param    width    width of panel
     */
    public ListeningLoginPanel(String imagename, String imagerollover, int height, int width)
    {
        super(imagename, height, width);
        this.imagerollover = Toolkit.getDefaultToolkit().getImage(imagerollover);
        // Copied after super() so mouseExited can restore the standard image.
        theoldimage = theImage;
        addMouseListener(this);

    }

    /**
	 *In case something went wrong and they haven't all been reset, this will force
	 *un-stop ALL of them.
	 *
	 */
	public void resetAllFlags()
	{
		flagpole[0]=false;
		flagpole[1]=false;
		flagpole[2]=false;
		flagpole[3]=false;


	}


    /**Activated when children make mouse presses on the panel; the quit
     *panel loads the credits.
     *
    **/
    public void mousePressed(MouseEvent e)
    {
        if (e.getSource().equals(LoginScreen.thelog.westsouth))
        {
            // Only the quit panel reacts to a press, and it shows the credits.
            ModuleHolderApplet.bigApp.loadCredits();
        }


    }

    /**
	 * Activated when children move the mouse off the panel.
	 * Restores the normal image and clears the highlight so that
	 * a pending sound is not played.
	 *
	 */
	public void mouseExited(MouseEvent e)
	{
		theImage = theoldimage;
		repaint();
		if (e.getSource().equals(LoginScreen.thelog.centerC))
		{
			flagpole[0]=false;
			// The highlight is cleared only if it still names this panel, so a neighbour's pending
			// sound is kept.
			if(currentHighlight.equals(DirectoryPaths.loginscrn))
			{
				 currentHighlight="none";


            }
		}
		if (e.getSource().equals(LoginScreen.thelog.westsouth))
		{
			flagpole[1]=false;
			if(currentHighlight.equals("quit"))
			{
				 currentHighlight="none";
			}
		}

		if (e.getSource().equals(LoginScreen.thelog.eastnorth))
		{
			flagpole[2]=false;
			if(currentHighlight.equals("click your name"))
			{
				 currentHighlight="none";
			}
		}

		if (e.getSource().equals(LoginScreen.thelog.eastsouthnorth))
		{
			flagpole[3]=false;
			if(currentHighlight.equals("type your name"))
			{
				 currentHighlight="none";
			}
		}
	}

	/**
	 * Activated when children move the mouse onto a panel;
	 * starts the audio and displays the appropriately
	 * highlighted image
	 *
	 */
    public void mouseEntered(MouseEvent e)
    {
        // The rollover is shown on every entered panel before its sound is queued.
        theImage = imagerollover;
        repaint();

        if (e.getSource().equals(LoginScreen.thelog.centerC))
        {
            currentHighlight=DirectoryPaths.loginscrn;
            if(loginsound==0)
            {

                trySound(0);
            }
        }
        // This is a separate if, not an else-if, which works only because centerC and westsouth
        // are different sources.
        if (e.getSource().equals(LoginScreen.thelog.westsouth))
        {
        	currentHighlight="quit";
        	if(quitsound==0)
            {
                trySound(1);
            }
        }

        else if (e.getSource().equals(LoginScreen.thelog.eastnorth))
		{
        	currentHighlight="click your name";
			if(clicksound==0)
            {
				trySound(2);
            }
        }
        else if (e.getSource().equals(LoginScreen.thelog.eastsouthnorth))
		{
        	currentHighlight="type your name";
			if(namesound==0)
            {
				trySound(3);
            }
        }


    }


    /*
    (non-Javadoc)
    *@see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
     */
    public void mouseReleased(MouseEvent e)
    {
            }

    /*
     * (non-Javadoc)
     *@see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
     */
    public void mouseClicked(MouseEvent e)
    {

    }

    /**Spawns a sound thread.
     * @param flagindex index to flagpole
     */
    private synchronized void trySound(int flagindex)
	{
		Thread t = new Thread(this);
		flagpole[flagindex]=true;
		t.start();
	}

    /**
     * 'Do' sound: plays the sound only if the highlight has not changed
     * during the delay.
     */

	public void run()
	{
		// Snapshot for the 700 ms check; leaving the panel changes currentHighlight and cancels
		// the sound.
		String wanttoplay=currentHighlight;

		try
		{
			Thread.sleep(SleepSpeeds.sevenhundred);

			new Debug(wanttoplay+ currentHighlight);
			if (wanttoplay.equals(currentHighlight))
			{
                // The counter is checked again after the delay because several threads may have
                // passed the check in mouseEntered. The check and the increment are not atomic, so
                // a near race can still let two play.
                if(wanttoplay.equals(DirectoryPaths.loginscrn) && loginsound==0)
                {loginsound++;
                IntroSound.introsound.playLogin();
                // The counter stays raised during this hold, 1000 ms here and 2000 ms for the
                // longer name prompts, so re-entering the panel does not restart the sound. If the
                // sleep is interrupted, the decrement is skipped and that sound stays blocked.
                Thread.sleep(1000);
                loginsound--;
                }

				if(wanttoplay.equals("quit") && quitsound==0)
                {quitsound++;
                    IntroSound.introsound.playQuit();
                    Thread.sleep(1000);
                    quitsound--;
                }

				if(wanttoplay.equals("click your name") && clicksound==0)
                {clicksound++;
                    IntroSound.introsound.playClickOnName();
                    Thread.sleep(2000);
                    clicksound--;
                }

				if(wanttoplay.equals("type your name")  && namesound==0)
                {namesound++;
                    IntroSound.introsound.playTypeNameHere();
                    Thread.sleep(2000);
                    namesound--;
                }
						
			}
			new Debug("this is "+getName());
		}
		catch(InterruptedException e)
		{//does nothing
		}
	}


}
