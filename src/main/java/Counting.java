/*
 * Builds a counting screen as an AWT panel with three parts: a top grid of identical picture tiles
 * whose count is random (1 to 5 for user level 1, 1 to 10 for level 2), a centre row of ten
 * number-line tiles, and a bottom bar with menu and help buttons. For switch users, run() moves a
 * highlight across the ten number tiles and then the help and menu positions, storing the current
 * step in currenttile so that actionPerformed can send a switch press to that target. startFlasher
 * starts the inner Flasher thread. Depending on CountingNumberLineTile.attemptnumber, Flasher
 * waits for ColCardsSound.playing to clear, counts the tiles aloud one at a time, clears the
 * highlights and restarts scanning. The static fields theCount, currenttile and readyForNextScreen
 * and the rollswitch flag are the state shared between these threads.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

/**
 * The panel is its own ActionListener and Runnable: run() is the switch-scanning loop, and
 * actionPerformed handles a switch press on whichever target that loop last highlighted.
 */
public class Counting extends Panel 
	implements ActionListener, Runnable {

	/**
	 * Set in the constructor; Flasher and the rollover code reach the instance through it, so the
	 * most recently built Counting is the one used.
	 */
	public static Counting theCount;
	
	/**
	 * Added to the BorderLayout as North, Center and South respectively by the constructor.
	 */
	Panel toppanel;
	Panel bottompanel;
	Panel numberline;
	
	/**
	 * All ten picture tiles use the same image. Only the first numtiles are placed in the top
	 * grid, but the revert code still updates all ten.
	 */
	CountingTile tile1;
	CountingTile tile2;
	CountingTile tile3;
	CountingTile tile4;
	CountingTile tile5;
	CountingTile tile6;
	CountingTile tile7;
	CountingTile tile8;
	CountingTile tile9;
	CountingTile tile10;
	
  	CountingImages theimages;
	/**
	 * Number of pictures shown, copied from level1 or level2 in createTopPanel and handed to
	 * Flasher; it stays 0 if userlevel is neither 1 nor 2.
	 */
	int numtiles;
  
	/**
	 * Number-line tiles labelled 1 to 10; highlighting swaps tilefoundation between tilerollover
	 * and theoriginal.
	 */
	CountingNumberLineTile numtile1;
	CountingNumberLineTile numtile2;
	CountingNumberLineTile numtile3;
	CountingNumberLineTile numtile4;
	CountingNumberLineTile numtile5;
	CountingNumberLineTile numtile6;
	CountingNumberLineTile numtile7;
	CountingNumberLineTile numtile8;
	CountingNumberLineTile numtile9;
	CountingNumberLineTile numtile10;
	/**
	 * Both are drawn on every build, level1 in 1..5 and level2 in 1..10, but only the one matching
	 * userlevel is used.
	 */
	int level1;
	int level2;
	/**
	 * Scan position: 1 to 10 are the number tiles, 11 is help and 12 is menu; actionPerformed
	 * switches on this value.
	 */
	public static int currenttile = 1;
	
	/**
	 * Cleared when Flasher.run starts and set again when it finishes, whichever branch ran.
	 */
	public static boolean readyForNextScreen; 
	/**
	 * run() keeps scanning while this is true; clearing it stops the scan at the next check after
	 * the current step.
	 */
	public boolean rollswitch;
	/**
	 * Static, so the preload thread starts only once per class load even when the screen is built
	 * many times.
	 */
	static boolean firsttime = true;
	
  	/**
  	 * Cleared by startFlasher and set again at the end of runNumber.
  	 */
  	boolean allowselection = false;
	/**
	 * Gate for actionPerformed: true only while the scan loop is running, so presses outside
	 * scanning are only logged.
	 */
	boolean allowSWITCHselection = false;
	ListeningImageButton help;
	ListeningImageButton menu;
	
	/**
	 * 1 or 2, read from the user record; it decides the top-grid layout and how many tiles
	 * revertAllTiles resets.
	 */
	public static int userlevel;
	
	/**
	 * The order matters: theCount and userlevel are set before createTopPanel reads userlevel, and
	 * all three panels exist before they are added.
	 */
	public Counting() {

		theCount = this;
		setBackground(Color.white);
		setLayout(new BorderLayout());
		theimages = new CountingImages();
		
		// determine user type here..
		new User();
		String[] currentuser = User.userclass.getUser();
		
		// parseInt throws NumberFormatException if the stored entry is not a number, which would
		// abort construction.
		userlevel = Integer.parseInt(currentuser[User.countingpos]);
		new Debug("user level is "+userlevel);
		
		createTopPanel();
		createNumberLine();
		createBottomPanel();
		
		add(toppanel,"North");
		add(numberline,"Center");
		add(bottompanel,"South");
		
		// CountingSound must be constructed before CountingSound.thesound is used on the next
		// line.
		new CountingSound();  
		CountingSound.thesound.playInstructions();
		
		// Only switch users get the scanning thread; it is wrapped in Fred and started through
		// Fred.startSwitchThread.
		if(User.currentswitchuser == true) {
			Thread switchthread = new Thread(this);
			new Fred(switchthread, DirectoryPaths.counting);
			Fred.startSwitchThread();
		}
		
		new HelpTracker(DirectoryPaths.counting);
		
		if(firsttime) {
			Thread preloadimages = new Thread(new FlashThisNumberLine());
			preloadimages.start();
			firsttime = false;
		}
	}

	/**
	 * Same switch-thread setup as in the constructor; Flasher calls it to resume scanning after a
	 * count.
	 */
	public void createThread() {
		Thread switchthread = new Thread(this);
		new Fred(switchthread, DirectoryPaths.counting);
		Fred.startSwitchThread();
	}
	
	/**
	 * Each step highlights one number tile, sets currenttile, creates a MouseBot at an offset from
	 * the applet position, waits SleepSpeeds.switchdelay, restores the tile and then checks
	 * rollswitch. A false flag runs continue, which returns to the while test and ends the loop.
	 * For example, if the flag is cleared during step 4, tile 4 is restored before the loop exits.
	 */
	public void run() {
		try {
			rollswitch = true;
		
		while(rollswitch) {
			allowSWITCHselection = true;
			new Debug2("starting switching again");
			// Hiding and then showing the tile makes AWT redraw it with the swapped image.
			numtile1.tilefoundation = numtile1.tilerollover;
			numtile1.setVisible(false);
			numtile1.setVisible(true);
			// currenttile is set before the wait, so a press at any time during this step goes to
			// tile 1.
			currenttile = 1;
			
			// The x offsets follow the left-to-right order of the number line (30 for tile 1 up to
			// 752 for tile 10), with every tile at y offset 475.
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+30,
				ModuleHolderApplet.bigApp.V_LOCATION+475);

			Thread.sleep(SleepSpeeds.switchdelay);
			numtile1.tilefoundation = numtile1.theoriginal;
			numtile1.setVisible(false);
			numtile1.setVisible(true);
			// The check comes after the restore, so no number tile is left highlighted when
			// scanning stops here.
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile2.tilefoundation = numtile2.tilerollover;
			numtile2.setVisible(false);
			numtile2.setVisible(true);
			currenttile = 2;
			
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+108,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile2.tilefoundation = numtile2.theoriginal;
			numtile2.setVisible(false);
			numtile2.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile3.tilefoundation = numtile3.tilerollover;
			numtile3.setVisible(false);
			numtile3.setVisible(true);
			currenttile = 3;
			
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+190,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile3.tilefoundation = numtile3.theoriginal;
			numtile3.setVisible(false);
			numtile3.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile4.tilefoundation = numtile4.tilerollover;
			numtile4.setVisible(false);
			numtile4.setVisible(true);
			currenttile = 4;
			
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+270,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile4.tilefoundation = numtile4.theoriginal;
			numtile4.setVisible(false);
			numtile4.setVisible(true);
			
			if(rollswitch == false) { allowSWITCHselection = false; 
				continue;
			}
			numtile5.tilefoundation = numtile5.tilerollover;
			numtile5.setVisible(false);
			numtile5.setVisible(true);
			currenttile = 5;
		
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+345,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
		
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile5.tilefoundation = numtile5.theoriginal;
			numtile5.setVisible(false);
			numtile5.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; 
				continue;
			}
			numtile6.tilefoundation = numtile6.tilerollover;
			numtile6.setVisible(false);
			numtile6.setVisible(true);
			currenttile = 6;
			
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+430,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile6.tilefoundation = numtile6.theoriginal;
			numtile6.setVisible(false);
			numtile6.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile7.tilefoundation = numtile7.tilerollover;
			numtile7.setVisible(false);
			numtile7.setVisible(true);
			currenttile = 7;
		
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+508,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile7.tilefoundation = numtile7.theoriginal;
			numtile7.setVisible(false);
			numtile7.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile8.tilefoundation = numtile8.tilerollover;
			numtile8.setVisible(false);
			numtile8.setVisible(true);
			currenttile = 8;
		
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+590,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile8.tilefoundation = numtile8.theoriginal;
			numtile8.setVisible(false);
			numtile8.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			numtile9.tilefoundation = numtile9.tilerollover;
			numtile9.setVisible(false);
			numtile9.setVisible(true);
			currenttile = 9;
		
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+672,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile9.tilefoundation = numtile9.theoriginal;
			numtile9.setVisible(false);
			numtile9.setVisible(true);
			
			if(rollswitch == false) { allowSWITCHselection = false; 
				continue;
			}
			numtile10.tilefoundation = numtile10.tilerollover;
			currenttile = 10;
			
			numtile10.setVisible(false);
			numtile10.setVisible(true);
		
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+752,
				ModuleHolderApplet.bigApp.V_LOCATION+475);
			
			Thread.sleep(SleepSpeeds.switchdelay);
			numtile10.tilefoundation = numtile10.theoriginal;
			numtile10.setVisible(false);
			numtile10.setVisible(true);
			if(rollswitch == false) { allowSWITCHselection = false; continue;
			}
			
			// Step 11 highlights no tile; it moves to y offset 540 and maps to help in
			// actionPerformed.
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+747,
				ModuleHolderApplet.bigApp.V_LOCATION+540);
			currenttile = 11;
		
			Thread.sleep(SleepSpeeds.switchdelay);
			if(rollswitch == false) {
				// Stopping at the help step also calls setIsNotPlaying, as actionPerformed case 11
				// does.
				ColCardsSound.soundengine.setIsNotPlaying();
				allowSWITCHselection = false; continue;
			}
			
			// Step 12 maps to menu; after it the while test restarts the scan at tile 1.
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+47,
				ModuleHolderApplet.bigApp.V_LOCATION+540);
			currenttile = 12;
		
			Thread.sleep(SleepSpeeds.switchdelay);
			if(rollswitch == false) { allowSWITCHselection = false; }
		}
		// Reached once rollswitch is false and the scan loop has exited.
		ColCardsSound.soundengine.setIsNotPlaying();
		// busy-wait while switching is still flagged on
		while (rollswitch) {};
	
		} catch (InterruptedException e) {}
	}

	/**
	 * Sends a switch press to the target at currenttile. Values 1 to 10 forward the event to that
	 * number tile, 11 calls help.switchHelp and 12 calls menu.switchToMenu. Any other value does
	 * nothing.
	 */
	public void actionPerformed( ActionEvent jelly ) {
	
	new Debug(""+jelly);
	if(allowSWITCHselection) {
		switch(currenttile) {
			case 1 : numtile1.actionPerformed(jelly); break;
			case 2 : numtile2.actionPerformed(jelly); break;
			case 3 : numtile3.actionPerformed(jelly); break;
			case 4 : numtile4.actionPerformed(jelly); break;
			case 5 : numtile5.actionPerformed(jelly); break;
			case 6 : numtile6.actionPerformed(jelly); break;
			case 7 : numtile7.actionPerformed(jelly); break;
			case 8 : numtile8.actionPerformed(jelly); break;
			case 9 : numtile9.actionPerformed(jelly); break;
			case 10 : numtile10.actionPerformed(jelly); break;
			case 11 : 
				ColCardsSound.soundengine.setIsNotPlaying();
				help.switchHelp(); // not a regular SWITCH action event
				break;
			case 12 : menu.switchToMenu(); break;
		}	} else { new Debug2("can't click whats it for yet....");
			}
	}
  
  /**make panel to hold tiles **/
  private void createTopPanel() {
		
		// The 2x5 grid has ten cells, and each userlevel branch adds exactly ten components,
		// filling unused cells with blank Labels. If userlevel is neither 1 nor 2, the grid stays
		// empty.
		toppanel = new Panel(new GridLayout(2,5));
		new Debug("top panel string "+theimages.getTargetString(1)); 
		// n is 0..5 and selects the single image shared by every tile, so the child counts
		// identical pictures.
		int n = (new Random().nextInt(6));
		String image = theimages.getTargetString(n);
		String description = "test";
		tile1 = new CountingTile(image,description);
		tile2 = new CountingTile(image,description);
		tile3 = new CountingTile(image,description);
		tile4 = new CountingTile(image,description);
		tile5 = new CountingTile(image,description);
		tile6 = new CountingTile(image,description);
		tile7 = new CountingTile(image,description);
		tile8 = new CountingTile(image,description);
		tile9 = new CountingTile(image,description);
		tile10 = new CountingTile(image,description);
		
		// nextInt(5) gives 0..4 and nextInt(10) gives 0..9; the increments below shift them to
		// 1..5 and 1..10.
		level1 = new Random().nextInt(5);
		level2 = new Random().nextInt(10);
		level1++;
		level2++;
		new Debug("level 1: "+level1+" level 2: "+level2); 
		
		if( userlevel == 1 )
		{
			numtiles = level1;
      
			// level1 is at least 1, so tile1 is always shown. Tile k+1 appears when level1 > k;
			// with level1 = 3 the first row is tile1, tile2, tile3 and two blanks.
			if( level1 > 0 )
				toppanel.add(tile1);
			else
				toppanel.add(new Label(" "));
  		
			if( level1 > 1 )
				toppanel.add(tile2);
			else
				toppanel.add(new Label(" "));
				
			if( level1 > 2 )
				toppanel.add(tile3);
			else
				toppanel.add(new Label(" "));
				
			if( level1 > 3 )
				toppanel.add(tile4);
			else
				toppanel.add(new Label(" "));
				
			if( level1 > 4 )  
				toppanel.add(tile5);  
			else
				toppanel.add(new Label(" "));

			// At level 1 the whole second row is blank.
			toppanel.add(new Label(" "));  
			toppanel.add(new Label(" "));  
			toppanel.add(new Label(" "));  
			toppanel.add(new Label(" "));  
			toppanel.add(new Label(" "));  
		}
		
		if( userlevel == 2 )
		{
			// With level2 = 7 the first row is full, and the second row holds tile6, tile7 and
			// three blanks.
			numtiles = level2;
			
			if( level2 > 0 )
				toppanel.add(tile1);
			else
				toppanel.add(new Label(" "));
				
			if( level2 > 1 )
				toppanel.add(tile2);
			else
				toppanel.add(new Label(" "));	
	
			if( level2 > 2 )
				toppanel.add(tile3);
			else
				toppanel.add(new Label(" "));
	  	
			if( level2 > 3 )
				toppanel.add(tile4);
			else
				toppanel.add(new Label(" "));
	  	
			if( level2 > 4 )
				toppanel.add(tile5);
			else
				toppanel.add(new Label(" "));
		
			if( level2 > 5 )
				toppanel.add(tile6);
			else
				toppanel.add(new Label(" "));
				
			if( level2 > 6 )
				toppanel.add(tile7);
			else
				toppanel.add(new Label(" "));
	  	
			if( level2 > 7 )
				toppanel.add(tile8);
			else
				toppanel.add(new Label(" "));		
	  	    
			if( level2 > 8 )
				toppanel.add(tile9);
			else
				toppanel.add(new Label(" "));
				
			if( level2 > 9 )
				toppanel.add(tile10);
			else
				toppanel.add(new Label(" "));
		}
 }
 
 	private void createNumberLine() {
		
		new Debug("in numberline");
		
		// The number tiles are added left to right, in the same order as the x offsets in run().
		numtile1 = new CountingNumberLineTile("1","1");
		numtile2 = new CountingNumberLineTile("2","2");
		numtile3 = new CountingNumberLineTile("3","3");
		numtile4 = new CountingNumberLineTile("4","4");
		numtile5 = new CountingNumberLineTile("5","5");
		numtile6 = new CountingNumberLineTile("6","6");
		numtile7 = new CountingNumberLineTile("7","7");
		numtile8 = new CountingNumberLineTile("8","8");
		numtile9 = new CountingNumberLineTile("9","9");
		numtile10 = new CountingNumberLineTile("10","10");
		
		numberline = new Panel(new GridLayout(1,10));
		numberline.add(numtile1);
		numberline.add(numtile2);
		numberline.add(numtile3);
		numberline.add(numtile4);
		numberline.add(numtile5);
		numberline.add(numtile6);
		numberline.add(numtile7);
		numberline.add(numtile8);
		numberline.add(numtile9);
		numberline.add(numtile10);
	}
	
	private void createBottomPanel() {
		
		// help and menu are the targets of scan steps 11 and 12.
		bottompanel = new Panel(new BorderLayout());
	
		help = new ListeningImageButton("helpbutton","help");
		menu = new ListeningImageButton("menubutton","menu");
		
		bottompanel.add(menu,"West");
		bottompanel.add(help,"East");
	
		// The blank centre button carries the ModificationKey listener for key input on this
		// screen.
		ListeningImageButton keyescape = new ListeningImageButton("","blank");
		keyescape.addKeyListener(new ModificationKey());
		bottompanel.add(keyescape, "Center");
		bottompanel.validate();
	}
	
    /**
    *   Highlights the given picture tile together with its number line tile.
    *
    **/  
    private void rolloverNumberAndTile( int tilenumber ) {
		
		// Case 1 first resets everything through revertAllTiles so each count starts clean. Later
		// cases only add highlights, so tiles 1..n stay lit together. Numbers outside 1..10 are
		// ignored.
		switch ( tilenumber ) {
			case 1:
				theCount.revertAllTiles();
				tile1.tilefoundation = tile1.tilerollover;
				numtile1.tilefoundation = numtile1.tilerollover;  
				tile1.repaint();
				numtile1.repaint();
				break;
			case 2:
				tile2.tilefoundation = tile2.tilerollover; 
				numtile2.tilefoundation = numtile2.tilerollover;
				tile2.repaint();
				numtile2.repaint();
				break;
			case 3:
				tile3.tilefoundation = tile3.tilerollover;
				numtile3.tilefoundation = numtile3.tilerollover;
				tile3.repaint();
				numtile3.repaint();
				break;
			case 4:
				tile4.tilefoundation = tile4.tilerollover ;
				numtile4.tilefoundation = numtile4.tilerollover;
				tile4.repaint();
				numtile4.repaint();
				break;
			case 5:
				tile5.tilefoundation = tile5.tilerollover;
				numtile5.tilefoundation = numtile5.tilerollover;
				tile5.repaint();
				numtile5.repaint();
				break;
			case 6:
				tile6.tilefoundation = tile6.tilerollover;
				numtile6.tilefoundation = numtile6.tilerollover;
				tile6.repaint();
				numtile6.repaint();
				break;
			case 7:
				tile7.tilefoundation = tile7.tilerollover;
				numtile7.tilefoundation = numtile7.tilerollover;
				tile7.repaint();
				numtile7.repaint();
				break;
			case 8:
				tile8.tilefoundation = tile8.tilerollover;
				numtile8.tilefoundation = numtile8.tilerollover;
				tile8.repaint();
				numtile8.repaint();
				break;
			case 9:
				tile9.tilefoundation = tile9.tilerollover;
				numtile9.tilefoundation = numtile9.tilerollover;
				tile9.repaint();
				numtile9.repaint();
				break;
			case 10:
				tile10.tilefoundation = tile10.tilerollover;
				numtile10.tilefoundation = numtile10.tilerollover; 
				tile10.repaint();
				numtile10.repaint();
				break;	
		}	
	}
 private void rolloverNumber( int tilenumber ) {
		
		// Only the picture tile is highlighted here; case 1 still resets both picture and number
		// tiles first.
		switch ( tilenumber ) {
			case 1:
				theCount.revertAllTiles();
				tile1.tilefoundation = tile1.tilerollover;  
				tile1.repaint();
				break;
			case 2:
				tile2.tilefoundation = tile2.tilerollover; 
				tile2.repaint();
				break;
			case 3:
				tile3.tilefoundation = tile3.tilerollover;
				tile3.repaint();
				break;
			case 4:
				tile4.tilefoundation = tile4.tilerollover;
				tile4.repaint();
				break;
			case 5:
				tile5.tilefoundation = tile5.tilerollover;
				tile5.repaint();
				break;
			case 6:
				tile6.tilefoundation = tile6.tilerollover;
				tile6.repaint();
				break;
			case 7:
				tile7.tilefoundation = tile7.tilerollover;
				tile7.repaint();
				break;
			case 8:
				tile8.tilefoundation = tile8.tilerollover;
				tile8.repaint();
				break;
			case 9:
				tile9.tilefoundation = tile9.tilerollover;
				tile9.repaint();
				break;
			case 10:
				tile10.tilefoundation = tile10.tilerollover;
				tile10.repaint();
				break;	
		}	
	}
	
	/**
	 * Resets all ten number-line tiles; the picture tiles are not touched.
	 */
	public void revertAll() {
		revertNumber(1);
		revertNumber(2);
		revertNumber(3);
		revertNumber(4);
		revertNumber(5);
		revertNumber(6);
		revertNumber(7);
		revertNumber(8);
		revertNumber(9);
		revertNumber(10);
	}
	
 private void revertNumberAndTile( int tilenumber ) {
		
		// Restores both the picture tile and its number tile to theoriginal and repaints them.
		switch ( tilenumber ) {
			case 1:
				tile1.tilefoundation = tile1.theoriginal;  
				numtile1.tilefoundation = numtile1.theoriginal;
				tile1.repaint();
				numtile1.repaint();
				break;
			case 2:
				tile2.tilefoundation = tile2.theoriginal; 
				numtile2.tilefoundation = numtile2.theoriginal;
				tile2.repaint();
				numtile2.repaint();
				break;
			case 3:
				tile3.tilefoundation = tile3.theoriginal;
				numtile3.tilefoundation = numtile3.theoriginal;
				tile3.repaint();
				numtile3.repaint();
				break;
			case 4:
				tile4.tilefoundation = tile4.theoriginal ;
				numtile4.tilefoundation = numtile4.theoriginal;
				tile4.repaint();
				numtile4.repaint();
				break;
			case 5:
				tile5.tilefoundation = tile5.theoriginal;
				numtile5.tilefoundation = numtile5.theoriginal;
				tile5.repaint();
				numtile5.repaint();
				break;
			case 6:
				tile6.tilefoundation = tile6.theoriginal;
				numtile6.tilefoundation = numtile6.theoriginal;
				tile6.repaint();
				numtile6.repaint();
				break;
			case 7:
				tile7.tilefoundation = tile7.theoriginal;
				numtile7.tilefoundation = numtile7.theoriginal;
				tile7.repaint();
				numtile7.repaint();
				break;
			case 8:
				tile8.tilefoundation = tile8.theoriginal;
				numtile8.tilefoundation = numtile8.theoriginal;
				tile8.repaint();
				numtile8.repaint();
				break;
			case 9:
				tile9.tilefoundation = tile9.theoriginal;
				numtile9.tilefoundation = numtile9.theoriginal;
				tile9.repaint();
				numtile9.repaint();
				break;
			case 10:
				tile10.tilefoundation = tile10.theoriginal;
				numtile10.tilefoundation = numtile10.theoriginal; 
				tile10.repaint();
				numtile10.repaint();	
				break;	
		}	
	}
	
	private void revertNumber( int tilenumber ) {
		
		// Restores only the number tile. runNumAndTile uses this so that each number flashes while
		// the picture tiles counted so far stay highlighted.
		switch ( tilenumber ) {
			case 1:
				numtile1.tilefoundation = numtile1.theoriginal;  
				numtile1.repaint();
				break;
			case 2:
				numtile2.tilefoundation = numtile2.theoriginal;
				numtile2.repaint();
				break;
			case 3:
				numtile3.tilefoundation = numtile3.theoriginal;
				numtile3.repaint();
				break;
			case 4:
				numtile4.tilefoundation = numtile4.theoriginal;
				numtile4.repaint();
				break;
			case 5:
				numtile5.tilefoundation = numtile5.theoriginal;
				numtile5.repaint();
				break;
			case 6:
				numtile6.tilefoundation = numtile6.theoriginal;
				numtile6.repaint();
				break;
			case 7:
				numtile7.tilefoundation = numtile7.theoriginal;
				numtile7.repaint();
				break;
			case 8:
				numtile8.tilefoundation = numtile8.theoriginal;
				numtile8.repaint();
				break;
			case 9:
				numtile9.tilefoundation = numtile9.theoriginal;
				numtile9.repaint();
				break;
			case 10:
				numtile10.tilefoundation = numtile10.theoriginal; 
				numtile10.repaint();
				break;	
		}	
	}

	
	/**
	 * Flasher starts its own thread through Fred, so this returns at once; allowselection stays
	 * false until runNumber sets it.
	 */
	public void startFlasher() {
			new Flasher(numtiles);
			theCount.allowselection = false;
	}
	
	/**
	 * Tiles 6 to 10 are reset only at userlevel 2, because level 1 never shows more than five
	 * pictures.
	 */
	public void revertAllTiles() {
		revertNumberAndTile(1);
		revertNumberAndTile(2);
		revertNumberAndTile(3);
		revertNumberAndTile(4);
		revertNumberAndTile(5);
		if(userlevel == 2) {
			revertNumberAndTile(6);
			revertNumberAndTile(7);
			revertNumberAndTile(8);
			revertNumberAndTile(9);
			revertNumberAndTile(10);
		}
	}
	
	/**
	 * numToFlashTo is the number of pictures to count, taken from numtiles.
	 */
	private class Flasher implements Runnable {
		int numToFlashTo;
		public Flasher(int n) {
			numToFlashTo = n;
			Thread flasherthread = new Thread(this);
			new Fred(flasherthread,DirectoryPaths.counting);
			Fred.startSwitchThread();
			new Debug2(">>>>>>>>>####### Flasher");
		}
		/**
		 * Picks the action from attemptnumber: 1 waits for sound twice and then counts pictures
		 * and numbers; 2 waits once and only restarts scanning; 3 waits twice and then counts
		 * pictures only. Any other value skips all three.
		 */
		public void run() {
			new Debug2("flashing");
			readyForNextScreen = false;
		
		if(CountingNumberLineTile.attemptnumber == 1 ) {
			try {
		   	// Each do-while sleeps at least one SleepSpeeds.fivehundred interval, even if no sound
		   	// is playing.
		   	do {
		   		Thread.sleep(SleepSpeeds.fivehundred);
		   	} while (ColCardsSound.playing);
		   	// The second loop waits again, so a sound that starts just after the first loop ends
		   	// is also waited out.
		   	do {
		   		Thread.sleep(SleepSpeeds.fivehundred);
		   	} while (ColCardsSound.playing);	
			} catch (Exception e) {}
			runNumAndTile();
		} else if (CountingNumberLineTile.attemptnumber == 2) {
			
			try {
		   	do {
					Thread.sleep(SleepSpeeds.fivehundred);
		   		new Debug("sleeping1");
		   	} while (ColCardsSound.playing);
			} catch (Exception e) {}
			// Scanning restarts without any counting animation on this attempt.
			rollswitch = true;
			if(User.currentswitchuser == true) {
					createThread();
			}
		} else if (CountingNumberLineTile.attemptnumber == 3) {
			try {
		   	do {
		   		Thread.sleep(SleepSpeeds.fivehundred);
		   		new Debug("sleeping2 a");
		   	} while (ColCardsSound.playing);
		   	do {
		   		Thread.sleep(SleepSpeeds.fivehundred);
		   		new Debug("sleeping2 b");
		   	} while (ColCardsSound.playing);
			} catch (Exception e) {}
			runNumber();
		}
		// Set on every path, including when attemptnumber matched no branch.
		readyForNextScreen = true;
		}

		/**
		 * Highlights picture tiles 1..numToFlashTo, one per SleepSpeeds.onethousand, each with its
		 * number sound. With numToFlashTo = 3 it plays ONE, TWO and THREE over three intervals,
		 * pauses, and then clears all tiles.
		 */
		public void runNumber() {
			// Tile 1 is always highlighted, since numToFlashTo is at least 1 whenever userlevel is
			// 1 or 2.
			rolloverNumber(1);
			CountingSound.thesound.playONE();
			try {
				Thread.sleep(SleepSpeeds.onethousand);
			} catch (Exception e) {}
			if(numToFlashTo > 1) {
				rolloverNumber(2);
				CountingSound.thesound.playTWO();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 2) {
				rolloverNumber(3);
				CountingSound.thesound.playTHREE();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 3) {
				rolloverNumber(4);
				CountingSound.thesound.playFOUR();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 4) {
				rolloverNumber(5);
				CountingSound.thesound.playFIVE();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 5) {
				rolloverNumber(6);
				CountingSound.thesound.playSIX();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 6) {
				rolloverNumber(7);
				CountingSound.thesound.playSEVEN();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 7) {
				rolloverNumber(8);
				CountingSound.thesound.playEIGHT();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 8) {
				rolloverNumber(9);
				CountingSound.thesound.playNINE();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			if(numToFlashTo > 9) {
				rolloverNumber(10);
				CountingSound.thesound.playTEN();
				try {
					Thread.sleep(SleepSpeeds.onethousand);
				} catch (Exception e) {}
			}
			// After the pause all ten pairs are reset, including tiles that were never added to
			// the grid.
			try {
				Thread.sleep(SleepSpeeds.twothousand);
			} catch (Exception e) {}
			revertNumberAndTile(1);
			revertNumberAndTile(2);
			revertNumberAndTile(3);
			revertNumberAndTile(4);
			revertNumberAndTile(5);
			revertNumberAndTile(6);
			revertNumberAndTile(7);
			revertNumberAndTile(8);
			revertNumberAndTile(9);
			revertNumberAndTile(10);
		
			// Scanning restarts for switch users; allowselection is set after the reset so
			// selection comes back with clean tiles.
			rollswitch = true;
			if(User.currentswitchuser == true) {
					createThread();
			}
			theCount.allowselection = true;
		}
		/**
		 * Switch users get an extra SleepSpeeds.threethousand wait first. Each step highlights a
		 * picture tile and its number, plays the number sound, waits, and then turns off only the
		 * number, so the picture count builds up while each number flashes.
		 */
		public void runNumAndTile() {
			if(User.currentswitchuser == true) {
				try {
					Thread.sleep(SleepSpeeds.threethousand);
				} catch (InterruptedException e) {}
			}
			rolloverNumberAndTile(1);
			CountingSound.thesound.playONE();
			try {
				Thread.sleep(SleepSpeeds.onethousand);
			} catch (Exception e) {}
			
			/* take off and back on for flashing */
			revertNumber(1);
			
			
			/* put back on and revert for flashing */
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 1) {
						rolloverNumberAndTile(2);
						CountingSound.thesound.playTWO();
						try {
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(2);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {
		
					if(numToFlashTo > 2) {
						rolloverNumberAndTile(3);
						CountingSound.thesound.playTHREE();
						try {
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(3);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 3) {
						rolloverNumberAndTile(4);
						CountingSound.thesound.playFOUR();
						try {
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(4);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 4) {
						rolloverNumberAndTile(5);
						CountingSound.thesound.playFIVE();
						try {
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
	
						revertNumber(5);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 5) {
						rolloverNumberAndTile(6);
						CountingSound.thesound.playSIX();
						try {
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(6);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 6) {
						rolloverNumberAndTile(7);
						CountingSound.thesound.playSEVEN();
						try { 
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(7);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 7) {
						rolloverNumberAndTile(8);
						CountingSound.thesound.playEIGHT();
						try { 
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(8);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) {

					if(numToFlashTo > 8) {
						rolloverNumberAndTile(9);
						CountingSound.thesound.playNINE();
						try { 
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(9);
					}
			}
			
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting)) { 

					if(numToFlashTo > 9) {
						rolloverNumberAndTile(10);
						CountingSound.thesound.playTEN();
						try { 
							Thread.sleep(SleepSpeeds.onethousand);
						} catch (Exception e) {}
		
						revertNumber(10);
					}
			}
			
			// A final pause lets the full count stay visible before every picture and number tile
			// is reset.
			try { 
				Thread.sleep(SleepSpeeds.twothousand);
			} catch (Exception e) {}
			revertNumberAndTile(1);
			revertNumberAndTile(2);
			revertNumberAndTile(3);
			revertNumberAndTile(4);
			revertNumberAndTile(5);
			revertNumberAndTile(6);
			revertNumberAndTile(7);
			revertNumberAndTile(8);
			revertNumberAndTile(9);
			revertNumberAndTile(10);
			
			rollswitch = true;
			if(!rollswitch) { Fred.stopSwitchThread(); }
			// ScreenLoader.SHOWUSER is raised once the count has finished.
			ScreenLoader.SHOWUSER = true;
			// This local variable hides the numtiles field and is recomputed from level1 or level2
			// for MobileCountBot. It stays 0 if userlevel is neither 1 nor 2.
			int numtiles = 0;
			int XPOS = 0;
			if(userlevel == 1) numtiles = level1;
			if(userlevel == 2) numtiles = level2;
			// MobileCountBot is created only if the user is still on the counting screen.
			if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
			new MobileCountBot(numtiles);
			try {
				Thread.sleep(SleepSpeeds.twothousand);
			} catch (InterruptedException e) {}
		}
	}
}
