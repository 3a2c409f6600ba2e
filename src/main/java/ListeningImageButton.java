import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Class that creates and manages a ColCards button (a gif image loaded into a
 * Java Canvas) and handles the associated mouselistener, a subclass of
 * MouseAdapter which also implements Runnable.
 * 
 ***************************************************************************/

public class ListeningImageButton extends BufferedCanvas implements Runnable
{
    String graphicspath, description;

    /**
     * paint centres the image in a 100x100 box. For a 60x40 image it draws at x = (100-60)/2 = 20
     * and y = (100-40)/2 - 10 = 20.
     */
    int BUTTONWIDTH = 100, BUTTONHEIGHT = 100;

    Image buttonimage, buttonrollover;

    /** A listener for the ListeningImageButton. */

    OddMouseImageListener theListener = new OddMouseImageListener(this, this);

    /**
     * Constructor - creates an ImageButton and retrieves an appropriate base
     * icon and rollover icon from the disk.
     * 
     * @param image
     *            A String containing the name of an appropriate image
     *            GIF to load into the Canvas
     * @param description
     *            A String constant with which various methods and
     *            listeners will identify this button.
     */

    public ListeningImageButton(String image, String description)
    {
	// The listener is made from this same object for both roles, so the tile it repaints is this
	// button.
	addMouseListener(theListener);
	graphicspath = DirectoryPaths.listeningImagePath;
	this.description = description;
	buttonimage = Toolkit.getDefaultToolkit().getImage(graphicspath + image + ".gif");
	// The rollover file takes the same base name with "r" added; "help" loads help.gif and
	// helpr.gif.
	buttonrollover = Toolkit.getDefaultToolkit().getImage(graphicspath + image + "r" + ".gif");
	setSize(BUTTONWIDTH, BUTTONHEIGHT);
	setVisible(true);
    }

    /***************************************************************************
     * Paint method for the Canvas -- just displays an image on the canvas.
     * 
     * @param g
     *            An automatically-generated Graphics object
     */

    public void paint(Graphics g)
    {
	// The y offset also uses BUTTONWIDTH; this is only the same as using height while both are
	// 100. Until the image has loaded, getWidth and getHeight return -1.
	g.drawImage(buttonimage, (BUTTONWIDTH - buttonimage.getWidth(this)) / 2, (BUTTONWIDTH - buttonimage.getHeight(this)) / 2
	        - 10, this);
    }

    /**
     * Alternate version of the paint method for the Canvas -- just displays a
     * rollover image on the canvas.
     * 
     * @param g
     *            An automatically-generated Graphics object
     */

    public void paintRollover(Graphics g)
    {
	// Placed using buttonimage's size so that the rollover lies exactly over the normal image;
	// both GIFs need the same dimensions.
	g.drawImage(buttonrollover, (BUTTONWIDTH - buttonimage.getWidth(this)) / 2, (BUTTONWIDTH - buttonimage.getHeight(this)) / 2
	        - 10, this);
    }

    /**
     * A run method -- does nothing -- just here to satisfy the Runnable
     * interface.
     */

    public void run()
    {
    }

    /** Stops Fred's switch thread and returns to the appropriate menu. */

    public void switchToMenu()
    {

	// The switch thread is stopped before the menu checks, matching the order that mousePressed
	// uses for "menu".
	Fred.stopSwitchThread();
	theListener.doMenuChecks();
    }

    public void switchHelp()
    {
	theListener.contextualHelp();
    }

    /***************************************************************************
     * <br>
     * <br>
     * 
     * This class is a listener for the ListeningImageButton. It is a subclass
     * of {@link java.awt.event.MouseAdapter MouseAdapter} and also implements
     * <code>Runnable</code>.
     * 
     * 
     ***************************************************************************/

    private static class OddMouseImageListener extends MouseAdapter implements Runnable
    {
	ListeningImageButton tile;

	ColCardsSound soundengine;

	HelpSound soundhelp;

	private final ListeningImageButton button;

	/**
	 * Constructor - sets up references to the button object, the tile itself,
	 * a ColCardsSound and a HelpSound module for the help audio files.
	 * 
	 * @param button
	 *            A ListeningImageButton which the ImageButton listener
	 *            is
	 *            watching
	 * @param tile
	 *            A ListeningImageButton, either the same ImageButton or a
	 *            subclass of it, which the ImageButton listener is
	 *            watching
	 */

	public OddMouseImageListener(ListeningImageButton button, ListeningImageButton tile)
	{
	    this.button = button;
	    this.tile = tile;
	    soundengine = new ColCardsSound();
	    soundhelp = new HelpSound();
	}

	/**
         * A modified run method -- puts a 100 millisecond sleep at top of method to
         * ensure that image has enough time to be highlighted before it is unhighlighed
         */

	public void run()
	{
	    try
	    {
		Thread.sleep(SleepSpeeds.onehundred);
	    }
	    catch (Exception e)
	    {
	    }
	}

	/** Modified entering-mouse listener method -- also runs the short sleep
         * before the menu sound.
         * 
         */
	public synchronized void mouseEntered(MouseEvent e)
	{
	    // Drawn straight onto the button's Graphics instead of through repaint, so the next
	    // repaint, such as the one in mouseExited, takes it away.
	    Graphics g = button.getGraphics();
	    tile.paintRollover(g);
	    g.dispose();
	    ListeningImageButton source = (ListeningImageButton) e.getSource();
	    if (source.description.equals("menu"))
	    {
		Thread t = new Thread(this);
		// run() is called, not start(), so this blocks the event thread for about 100 ms before
		// the menu sound; start() would skip that delay.
		t.run();
		// it takes 100 milliseconds before the 'menu' sound will play
		if (!ColCardsSound.playing)
		{
		    // Inside the counting modules the back-to-main-menu prompt is left out, since "menu"
		    // goes to the How Many menu from there.
		    if (!ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting) && !ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
		    {
		    soundhelp.playBackToMainMenu();
		    }
		}
	    }
	    if (source.description.equals("help"))
	    {
		// The help prompt is skipped while another ColCards sound is playing, so the two never
		// overlap.
		if (!ColCardsSound.playing)
		    soundhelp.playRepeatQuestion();
	    }

	}

	/**
         * 
         * Modified exiting-mouse listener method -- merely places a regular image on
         * the screen.
         */
	public void mouseExited(MouseEvent e)
	{
	    tile.repaint();
	}

	/**
         * Activated when a child presses the mouse on the ImageButton. Acts
         * based on the button's description.
         * 
         * @param e
         *                A MouseEvent object indicating that the mouse was pressed
         */
	public void mousePressed(MouseEvent e)
	{
	    new Debug("in mouse pressed");
	    ListeningImageButton source = (ListeningImageButton) e.getSource();

	    if (source.description.equals("help"))
	    {
		contextualHelp();

	    }
	    if (source.description.equals("menu"))
	    {

		Fred.stopSwitchThread();

		doMenuChecks();
	    }

	}

	/**
         * Marks the current level of the running module as "d" in the user
         * record, then returns to the appropriate menu.
         */
	public void doMenuChecks()
	{
	    // Marks the level the child is on as "d" and writes all four levels back. A userlevel
	    // outside 1 to 4 matches no case and rewrites the stored values unchanged.
	    if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.pictopic))
	    {
		int n = PictureToPicture.userlevel;
		String L1 = UserRecord.ur.PICTURETOPICTURE[0];
		String L2 = UserRecord.ur.PICTURETOPICTURE[1];
		String L3 = UserRecord.ur.PICTURETOPICTURE[2];
		String L4 = UserRecord.ur.PICTURETOPICTURE[3];
		switch (n)
		{
		case 1:
		    L1 = "d";
		    break;
		case 2:
		    L2 = "d";
		    break;
		case 3:
		    L3 = "d";
		    break;
		case 4:
		    L4 = "d";
		    break;
		}
		UserRecord.ur.setPictureToPictureLevels(L1, L2, L3, L4);

		// These module flags are set before leaving so that the module starts fresh the next time
		// it is entered.
		PictureToPicture.firstrun = true;
		PictureToPicture.picturetopicture.answerchosen = true;
	    }
	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.parttowhole))
	    {
		int n = PartToWhole.userlevel;
		String L1 = UserRecord.ur.PARTTOWHOLE[0];
		String L2 = UserRecord.ur.PARTTOWHOLE[1];
		String L3 = UserRecord.ur.PARTTOWHOLE[2];
		String L4 = UserRecord.ur.PARTTOWHOLE[3];
		switch (n)
		{
		case 1:
		    L1 = "d";
		    break;
		case 2:
		    L2 = "d";
		    break;
		case 3:
		    L3 = "d";
		    break;
		case 4:
		    L4 = "d";
		    break;
		}
		UserRecord.ur.setPartToWholeLevels(L1, L2, L3, L4);

		PartToWhole.firstrun = true;
	    }
	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.audiotopic))
	    {
		int n = AudioToPicture.userlevel;
		String L1 = UserRecord.ur.AUDIOTOPICTURE[0];
		String L2 = UserRecord.ur.AUDIOTOPICTURE[1];
		String L3 = UserRecord.ur.AUDIOTOPICTURE[2];
		String L4 = UserRecord.ur.AUDIOTOPICTURE[3];
		switch (n)
		{
		case 1:
		    L1 = "d";
		    break;
		case 2:
		    L2 = "d";
		    break;
		case 3:
		    L3 = "d";
		    break;
		case 4:
		    L4 = "d";
		    break;
		}
		UserRecord.ur.setAudioToPictureLevels(L1, L2, L3, L4);

		AudioToPicture.firstrun = true;
	    }
        
	    else if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)||
	    			ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount) )
	    {
            // The queue is cleared here, ahead of the general clear further down, so no queued
            // counting audio plays while the counting state is reset.
            ColCardsSound.soundengine.killQueue();
            ScreenLoader.resetHelp();
	    	if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
	    	{
	    	Counting.theCount.rollswitch=false;
		    	int n=Counting.userlevel;
		        String L1=UserRecord.ur.COUNTING[0];
		        String L2=UserRecord.ur.COUNTING[1];
	        	// The counting modules keep only two levels; userlevel 3 or more matches no case
	        	// and changes nothing.
	        	switch(n)
			    {
			    case 1:
			    	L1="d";
			    	break;
			    case 2:
			    	L2="d";
			    	break;
			    }
		        UserRecord.ur.setCountingLevels(L1,L2);
	    	}
            
            if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
            {
            	SearchAndCount.theCount.rollswitch=false;
	        	int n=SearchAndCount.userlevel;
		        String L1=UserRecord.ur.SEARCHANDCOUNT[0];
		        String L2=UserRecord.ur.SEARCHANDCOUNT[1];
	        	switch(n)
			    {
			    case 1:
			    	L1="d";
			    	break;
			    case 2:
			    	L2="d";
			    	break;
			    }
		        UserRecord.ur.setSearchCountingLevels(L1,L2);

            }
	    }
	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.whatsitfor))
	    {
		int n = WhatsItFor.userlevel;
		String L1 = UserRecord.ur.WHATSITFOR[0];
		String L2 = UserRecord.ur.WHATSITFOR[1];
		String L3 = UserRecord.ur.WHATSITFOR[2];
		String L4 = UserRecord.ur.WHATSITFOR[3];

		switch (n)
		{
		case 1:
		    L1 = "d";
		    break;
		case 2:
		    L2 = "d";
		    break;
		case 3:
		    L3 = "d";
		    break;
		case 4:
		    L4 = "d";
		    break;
		}
		UserRecord.ur.setWhatsItForLevels(L1, L2, L3, L4);
		WhatsItFor.firsttime = true;
	    }

	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.oddoneout))
	    {
		int n = OddOneOut.userlevel;

		String L1 = UserRecord.ur.ODDONEOUT[0];
		String L2 = UserRecord.ur.ODDONEOUT[1];
		String L3 = UserRecord.ur.ODDONEOUT[2];

		// OddOneOut keeps three levels, so case 4 is absent.
		switch (n)
		{
		case 1:
		    L1 = "d";
		    break;
		case 2:
		    L2 = "d";
		    break;
		case 3:
		    L3 = "d";
		    break;
		}
		UserRecord.ur.setOddOneOutLevels(L1, L2, L3);
		OddOneOut.firsttime = true;

	    }

	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.addon))
	    {
		
		// AddOn stores one level and is always marked "d", whatever the user level.
		UserRecord.ur.setAddOnLevels("d");

	    }

	    // Run on every exit path: the screen count and the run's help are reset, queued audio is
	    // killed and the applet is cleared before the new menu loads.
	    ScreenLoader.screencount = 0;
	    ScreenLoader.helpamount = 0;
	    ScreenLoader.helpneeded = false;
	    ColCardsSound.soundengine.killQueue();
	    ((Container) ModuleHolderApplet.bigApp).removeAll();

	    // Choose the destination menu from the module being left; any screen not listed goes back
	    // to the main menu.
	    if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.pictopic) || ModuleHolderApplet.currentscreen.equals(DirectoryPaths.audiotopic)
		    || ModuleHolderApplet.currentscreen.equals(DirectoryPaths.parttowhole))
	    {

		ModuleHolderApplet.bigApp.loadMatchingMenu();
	    }
	    else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)||ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
	    {
		ModuleHolderApplet.bigApp.loadHowManyMenu();
	    }
	    else
	    {
		ModuleHolderApplet.bigApp.loadMainMenu();
	    }
	    ((Container) ModuleHolderApplet.bigApp).validate();
	}

	/***************************************************************************
     * Plays a contextual help sound associated with the current running
     * module (determined by the current screen alias).
     */

	private void contextualHelp()
	{

	// Screens not listed here play no help at all.
	if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.pictopic))
	{
	    soundhelp.playPictureToPictureHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.audiotopic))
	{
	    soundhelp.playAudioToPictureHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.parttowhole))
	{
	    soundhelp.playPartToWholeHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.whatsitfor))
    {
	    soundhelp.playWhatsItForHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.oddoneout))
    {
	    soundhelp.playOddOneOutHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.addon))
    {
	    soundhelp.playAddOnHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
    {
	    soundhelp.playCountingHelpIcon();
	}
	else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
    {
	    soundhelp.playSearchAndCountHelpIcon();
	}
    }

    }
}
