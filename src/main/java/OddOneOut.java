/*
 * Sets up one round of an odd-one-out picture game as an AWT panel. It picks two different
 * categories at random, takes one image path from the first and five from the second, and shuffles
 * four, five or six of them into a 2x3 grid by user level, with menu, help and a blank key button
 * below. For switch users it starts a HighlightTiles thread that steps a highlight and the pointer
 * through the tiles, then help, then menu, recording the position in currenttile. actionPerformed
 * forwards a switch press to that element only while allowSWITCHselection is set. showOddOneOut
 * and highlightCorrectTile find the odd tile by comparing each tile's description with the
 * descriptor taken from t1path.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;

/**
 * Most state is static, so the switch thread and outside code reach it directly, and oddscreen
 * points at the most recently built instance.
 */
public class OddOneOut extends Panel implements Runnable, ActionListener {

	//------------- SWITCH VARIABLES -------------
    public static boolean switchon = false;
	/**
	 * Values 0 to 5 name the tiles, 6 the help button and 7 the menu button; the switch thread
	 * writes it and actionPerformed reads it.
	 */
	static int currenttile = 0; //current highlighted tile
	static OddOneOutImageTile hilightedtile;
	public static boolean okaytoplaysound = true;
	/**
	 * Level 1, 2 or 3 shows 4, 5 or 6 tiles respectively.
	 */
	public static int userlevel;

	/**
	 * Static so a later round can see the thread started by an earlier one, which is only logged
	 * before being replaced.
	 */
	private static Thread switchthread;
	
	private OddOneOutSound oddsoundengine;
	public static OddOneOut oddscreen;
	
	private ModuleHolderApplet base;

    OddOneOutImageTile tile1;
    OddOneOutImageTile tile2;
    OddOneOutImageTile tile3;
    OddOneOutImageTile tile4;
    OddOneOutImageTile tile5;
    OddOneOutImageTile tile0;

	/**
	 * t1path always holds the odd image; t2path to t6path hold images from the other category.
	 */
	public String t1path;
	public String t2path;
	public String t3path;
	public String t4path;
	public String t5path;
	public String t6path;

    private Panel topOddOne;
    private Panel bottomOddOne;
    
    private static String [] descript = {"","","","","",""};

	public static String oddcategory;
	public static String otherscategory;
    public int oddcatchoice;
    public int otherscatchoice;
    
    public int chances = 3;

	/**
	 * Static, so the full instructions play only for the first round constructed in a run and the
	 * shorter version after that.
	 */
	public static boolean firsttime = true;
	
	public static boolean allowselection = false;
	/**
	 * True only while the switch loop is cycling; actionPerformed ignores presses when it is
	 * false.
	 */
	public static boolean allowSWITCHselection = false; //the boolean for the switch system

    ListeningImageButton help;
    ListeningImageButton menu;
    
    /**
     * The switch loop clears this on start and checks it after every highlight step, stopping once
     * it is true.
     */
    public static boolean answerchosen = false;

    
    public OddOneOut () {
        
        // Set before anything else so other code can reach this panel as soon as construction
        // begins.
        oddscreen = this;

        setBackground (Color.white);
        setLayout (new BorderLayout());

		base = ModuleHolderApplet.bigApp; //assigns
            
		String [] descript = {"","","","","",""};

        currenttile = 0;
        
        // A MouseBot is created at offset (600, 500) from the applet's location before the round
        // is built.
        if (User.currentswitchuser) {
        	switchon = true;
        	MouseBot quickswitchmouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+600,ModuleHolderApplet.bigApp.V_LOCATION+500);
        }

        //initialises the images and randomly selects the odd and 'other' categories
        OddOneOutImages oddgam = new OddOneOutImages();

        // Math.random()*4 truncated gives 0 to 3, one per category in the switch below.
        oddcatchoice = (int)(Math.random()*4);
        otherscatchoice = (int)(Math.random()*4);

        // Rerolled until different, so the odd image never comes from the same category as the
        // rest; for example odd 1 (food) and others 1 forces another draw, say 3 (furniture).
        while (otherscatchoice==oddcatchoice) {
        	otherscatchoice = (int)(Math.random()*4);
        }

		switch (oddcatchoice) {
			case 0 : oddcategory = "clothes"; break;
			case 1 : oddcategory = "food"; break;
			case 2 : oddcategory = "toys"; break;
			case 3 : oddcategory = "furniture"; break;
			default : new Debug("category error"); break;
		}

		switch (otherscatchoice) {
			case 0 : otherscategory = "clothes"; break;
			case 1 : otherscategory = "food"; break;
			case 2 : otherscategory = "toys"; break;
			case 3 : otherscategory = "furniture"; break;
			default : new Debug("category error"); break;
		}

        // The returned strings are split on "*" below; one path is asked for from the odd category
        // and five from the other.
        String oddone = oddgam.imagecollector.getCatStrings(oddcatchoice,1);
        String commonones = oddgam.imagecollector.getCatStrings(otherscatchoice,5);
//the above return the paths of images from the chosen categories

           // splits the path strings into the tile path variables
        StringTokenizer st1 = new StringTokenizer(oddone,"*");
        t1path=st1.nextToken(); //first part is path of "odd" image

        StringTokenizer st2 = new StringTokenizer(commonones,"*");
	    // Exactly five tokens are read, so a string with fewer makes nextToken throw
	    // NoSuchElementException.
	    t2path=st2.nextToken();
	    t3path=st2.nextToken();
	    t4path=st2.nextToken();
	    t5path=st2.nextToken();
	    t6path=st2.nextToken();
        
        new Debug("paths (for click) "+t1path+t2path+t3path+t4path+t5path+t6path);
        
        //restore user
         User user = new User();
         String[] currentuser = user.userclass.getUser(); //restore current user
         // The level is read from the current user's record at oddonepos; a non-numeric entry
         // makes parseInt throw NumberFormatException.
         userlevel = Integer.parseInt( currentuser [user.oddonepos] );
        
         int num=0;
		 // Any other level leaves num at 0, so the shuffle below does nothing and every tilechoice
		 // entry stays 0.
		 if (userlevel==1) {num =4;}
		 if (userlevel==2) {num =5;}
		 if (userlevel==3) {num =6;}
        
		 // tilechoice[slot] holds the path index (0 to 5, as used by getPath) shown in that grid
		 // slot.
		 int [] tilechoice = new int[6]; //puts it into random tiles
        
        // Each path index j gets a free random slot, retrying on a taken one; for num 4 and draws
        // 2, 2, 0, 3, 1 the result is tilechoice [1,3,0,2,0,0]. Index 0, the odd image, is always
        // placed among the shown slots, and slots at or above num keep 0 but never become tiles.
        boolean[] used = new boolean[num];
        for (int j=0; j<num; j++) {
           	int random = (int)(Math.random()*num);
           	if (used[random]==false) {
           	    used[random]=true;
           	    tilechoice[random]=j;
           		}
           	else {j--;};
           	}
        
        // The descriptor is the file name between the last slash and the first dot, for
        // example "pics/food/apple.gif" gives "apple". A path without a dot, or with a dot
        // before the last slash, makes substring throw. Tiles are later matched to the odd one
        // by this text.
        descript [0] = getPath(tilechoice [0])
        	.substring(getPath(tilechoice [0]).lastIndexOf("/")+1,
            getPath(tilechoice [0]).indexOf("."));
				//finds descriptor, ie filename/last words
        descript [1] = getPath(tilechoice [1])
        	.substring(getPath(tilechoice [1]).lastIndexOf("/")+1,
            getPath(tilechoice [1]).indexOf("."));
        descript [2] = getPath(tilechoice [2])
        	.substring(getPath(tilechoice [2]).lastIndexOf("/")+1,
            getPath(tilechoice [2]).indexOf("."));
            
        descript [3] = getPath(tilechoice [3])
        	.substring(getPath(tilechoice [3]).lastIndexOf("/")+1,
            getPath(tilechoice [3]).indexOf("."));
            
        descript [4] = getPath(tilechoice [4])
        	.substring(getPath(tilechoice [4]).lastIndexOf("/")+1,
            getPath(tilechoice [4]).indexOf("."));
            
        descript [5] = getPath(tilechoice [5])
        	.substring(getPath(tilechoice [5]).lastIndexOf("/")+1,
            getPath(tilechoice [5]).indexOf("."));
        
        // Six grid cells fill row by row, so tile0 to tile2 form the top row and tile3 to tile5
        // the bottom row.
        topOddOne = new Panel (new GridLayout (2,3));
            tile0 = new OddOneOutImageTile
                (getPath(tilechoice [0]),descript[0]);
            topOddOne.add (tile0);
            tile1 = new OddOneOutImageTile
                (getPath(tilechoice [1]),descript[1]);
            topOddOne.add (tile1);
            tile2 = new OddOneOutImageTile
                (getPath(tilechoice [2]),descript[2]);
            topOddOne.add (tile2);
            tile3 = new OddOneOutImageTile
                (getPath(tilechoice [3]),descript[3]);
            topOddOne.add (tile3);
            // Blank labels fill unused cells so every tile keeps its grid position, which the
            // fixed pointer coordinates used elsewhere rely on.
            if (userlevel>1) {
                tile4 = new OddOneOutImageTile
                    (getPath(tilechoice [4]),descript[4]);
                topOddOne.add (tile4);
                }
                else {
                    topOddOne.add (new Label(" ") );
                    }
            if (userlevel>2) {
                tile5 = new OddOneOutImageTile
                    (getPath(tilechoice [5]),descript[5]);
                topOddOne.add (tile5);
                }
                else {
                    topOddOne.add (new Label(" ") );
                    }
        topOddOne.validate();
        
        bottomOddOne = new Panel (new BorderLayout());
            help = new ListeningImageButton ("helpbutton","help");
            menu = new ListeningImageButton ("menubutton","menu");
            bottomOddOne.add (menu,"West");
            bottomOddOne.add (help,"East");
    		// The blank centre button carries the ModificationKey listener for keyboard input.
    		ListeningImageButton keyescape = new ListeningImageButton ("","blank");
    		keyescape.addKeyListener(new ModificationKey()); //add keylistener
            bottomOddOne.add (keyescape,"Center");
        bottomOddOne.validate();
        
        add (topOddOne,"North");
        add (bottomOddOne,"South");

        oddsoundengine = new OddOneOutSound();

// The flag flips after the first play, so every later round in the run takes the else branch.
if (firsttime) {
        oddsoundengine.playInstructions();
        firsttime=false;
}
else {

oddsoundengine.playInstructionsNotFirstTime();

}

          // Switch mode always starts highlighting from tile0, and each round creates a fresh
          // thread whatever the state of the previous one.
          if(switchon) {
        	  hilightedtile = tile0;
		        HighlightTiles h = new HighlightTiles();
		        
		        if (switchthread!=null) {
		        new Debug("switchthread alive ?"+switchthread.isAlive());
		        }
		        
		        switchthread = new Thread(h);
		        
		        new Fred(switchthread,DirectoryPaths.oddoneout);
            	Fred.startSwitchThread();
        		      
           	    }

        }

	/**
	 * Maps path index 0 to 5 onto t1path to t6path; any other index yields an empty string.
	 */
	private String getPath (int index) {
		String path = "";

			switch (index) {
				case 0 : path = t1path; break;
				case 1 : path = t2path; break;
				case 2 : path = t3path; break;
				case 3 : path = t4path; break;
				case 4 : path = t5path; break;
				case 5 : path = t6path; break;
			}

		return path;

	}

    /**
     * Does nothing; the switch cycling runs in HighlightTiles on its own thread.
     */
    public void run() {}

    interface Marker {
    }

    public void paint (Graphics g) {
        }
        
    /**
     * Finds the tile whose description matches the odd descriptor and creates a MobileMouseBot at
     * that tile's grid position, such as (134, 124) for tile0. The tile4 and tile5 checks are
     * guarded by level because those tiles are only created at level 2 or above.
     */
    public void showOddOneOut() {
        ScreenLoader.SHOWUSER = true;
        String oddone = t1path.substring
        (t1path.lastIndexOf("/")+1,t1path.indexOf("."));
        
        if (tile0.description.equals(oddone)) {
        	MobileMouseBot helpmouserobot = new MobileMouseBot(134,124);
        	}
        	
        if (tile1.description.equals(oddone)) {
        	MobileMouseBot helpmouserobot = new MobileMouseBot(400,124);
        	}
        	
        if (tile2.description.equals(oddone)) {
        	MobileMouseBot helpmouserobot = new MobileMouseBot(667,124);
        	}
        	
        if (tile3.description.equals(oddone)) {
        	MobileMouseBot helpmouserobot = new MobileMouseBot(134,367);
        	}
        	
        if ((userlevel == 2) && (tile4.description.equals(oddone))) {
        	MobileMouseBot helpmouserobot = new MobileMouseBot(400,367);
        }
        
        if (userlevel == 3) {
	        if (tile4.description.equals(oddone)) {
	        	MobileMouseBot helpmouserobot = new MobileMouseBot(400,367);
	        	}
	        	
	        if (tile5.description.equals(oddone)) {
	        	MobileMouseBot helpmouserobot = new MobileMouseBot(667,367);
	        	}
        }
        	
    }
    
    /**
     * Swaps the matching tile's base image for its rollover image, then hides and reshows it so
     * AWT redraws it with the new image; the level guards match those in showOddOneOut.
     */
    public void highlightCorrectTile() {
        String oddone = t1path.substring
        (t1path.lastIndexOf("/")+1,t1path.indexOf("."));
        
        if (tile0.description.equals(oddone)) {
        	tile0.tilefoundation = tile0.tilerollover;
        	tile0.setVisible(false);
        	tile0.setVisible(true);
        	}
        	
        if (tile1.description.equals(oddone)) {
        	tile1.tilefoundation = tile1.tilerollover;
        	tile1.setVisible(false);
        	tile1.setVisible(true);
        	}
        	
        if (tile2.description.equals(oddone)) {
        	tile2.tilefoundation = tile2.tilerollover;
        	tile2.setVisible(false);
        	tile2.setVisible(true);
        	}
        	
        if (tile3.description.equals(oddone)) {
        	tile3.tilefoundation = tile3.tilerollover;
        	tile3.setVisible(false);
        	tile3.setVisible(true);
        	}
        	
        if ((userlevel == 2) && (tile4.description.equals(oddone))) {
        	tile4.tilefoundation = tile4.tilerollover;
        	tile4.setVisible(false);
        	tile4.setVisible(true);
        	}
        	
        if (userlevel == 3) {
	        if (tile4.description.equals(oddone)) {
	        	tile4.tilefoundation = tile4.tilerollover;
	        	tile4.setVisible(false);
	        	tile4.setVisible(true);
	        	}
	        	
	        if (tile5.description.equals(oddone)) {
	        	tile5.tilefoundation = tile5.tilerollover;
	        	tile5.setVisible(false);
	        	tile5.setVisible(true);
        	}
        }

    }
    
    
    /**
     * Forwards a switch press to whatever the switch loop last highlighted: tiles 0 to 5 get the
     * event, 6 triggers help and 7 the menu.
     */
    public void actionPerformed (ActionEvent oddact) {
        
        new Debug("current tile desc : "+currenttile);
        
        if (allowSWITCHselection) {
	        switch (currenttile) {
	        
	        	case 0 : new Debug(""+tile0.description); tile0.actionPerformed(oddact); break;
	        	case 1 : new Debug(""+tile1.description); tile1.actionPerformed(oddact); break;
	        	case 2 : new Debug(""+tile2.description); tile2.actionPerformed(oddact); break;
	        	case 3 : new Debug(""+tile3.description); tile3.actionPerformed(oddact); break;
	        	case 4 : new Debug(""+tile4.description); tile4.actionPerformed(oddact); break;
	        	case 5 : new Debug(""+tile5.description); tile5.actionPerformed(oddact); break;
	        	case 6 : new Debug("help clicked"); help.switchHelp(); break;
	        	case 7 : new Debug("menu clicked"); menu.switchToMenu(); break;
	        }
        } else {
        	new Debug2("odd one out can't select switch");
        }
        
    }

    	/**
    	 * Runs the switch scan on its own thread, sharing currenttile, hilightedtile, answerchosen
    	 * and allowSWITCHselection with the panel.
    	 */
    	private class HighlightTiles implements Runnable {

	        public void run() {
	        
				 answerchosen = false;
				 
	        	 // The first delay gives the panel time to appear before the first highlight.
	        	 try { //add a delay here so it can start up before thread starts
	        			
		        		Thread.sleep(SleepSpeeds.switchdelay);
		        		
		        	} catch (InterruptedException ie) {}
	        
	 		// Each step paints a tile's rollover, records it in currenttile and hilightedtile,
	 		// moves the pointer to it, waits switchdelay and repaints it normally. answerchosen is
	 		// checked after every step, so a choice stops the cycle within one delay.
	 		while (!answerchosen) {
	        try {
	        
	        	// Set at the start of every pass, so presses are accepted throughout the cycle
	        	// until an answer clears it.
	        	allowSWITCHselection = true;
	        	
	        	 // Hidden tiles are skipped and currenttile keeps its previous value.
	        	 if (tile0.isVisible()) {

	        	tile0.paintRollover(tile0.getGraphics());
	            
	        	new Debug("tile 0 switch "+tile0.description);
	       
	        	currenttile = 0;
	        	hilightedtile = tile0;
	        	
	            MouseBot tile0mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+134,ModuleHolderApplet.bigApp.V_LOCATION+124);
	        	
	        	Thread.sleep(SleepSpeeds.switchdelay);
	        
	        	tile0.paint(tile0.getGraphics());
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}
	        	if (tile1.isVisible()) {
	             
	        	tile1.paintRollover(tile1.getGraphics());
	            
	        	new Debug("tile 1 switch "+tile1.description);
	        	currenttile = 1;

	        	hilightedtile = tile1;

	            MouseBot tile1mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+400,ModuleHolderApplet.bigApp.V_LOCATION+124);
	            
	        	Thread.sleep(SleepSpeeds.switchdelay);
	        
	        	tile1.paint(tile1.getGraphics());
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}
	        	if (tile2.isVisible()) {
	             
	        	tile2.paintRollover(tile2.getGraphics());
	         
	        	new Debug("tile 2 switch "+tile2.description);
	        	currenttile = 2;

	        	hilightedtile = tile2;

	            MouseBot tile2mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+667,ModuleHolderApplet.bigApp.V_LOCATION+124);
	            
	        	Thread.sleep(SleepSpeeds.switchdelay);
	        
	        	tile2.paint(tile2.getGraphics());
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}
	        	if (tile3.isVisible()) {
	             
	        	tile3.paintRollover(tile3.getGraphics());
	            
	        	new Debug("tile 3 switch "+tile3.description);
	        	currenttile = 3;

	        	hilightedtile = tile3;

	            MouseBot tile3mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+134,ModuleHolderApplet.bigApp.V_LOCATION+367);
	            
	        	Thread.sleep(SleepSpeeds.switchdelay);
	        
	        	tile3.paint(tile3.getGraphics());
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}
	        	// tile4 exists only at level 2 or 3, and tile5 only at level 3, so these steps are
	        	// guarded by level.
	        	if (userlevel==2||userlevel==3) {
	        		if (tile4.isVisible()) {
	             
	        			tile4.paintRollover(tile4.getGraphics());
	            
	        			new Debug("tile 4 switch "+tile4.description);
	        			currenttile = 4;

	        			hilightedtile = tile4;

	            		MouseBot tile4mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+400,ModuleHolderApplet.bigApp.V_LOCATION+367);
	            
	        			Thread.sleep(SleepSpeeds.switchdelay);
	        
	        			tile4.paint(tile4.getGraphics());
	        		}
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}
	        	if (userlevel==3) {
	        		if (tile5.isVisible()) {
	             
	        			tile5.paintRollover(tile5.getGraphics());
	            
	        			new Debug("tile 5 switch "+tile5.description);
	        			currenttile = 5;

	        			hilightedtile = tile5;

	            		MouseBot tile5mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+667,ModuleHolderApplet.bigApp.V_LOCATION+367);
	            
	        			Thread.sleep(SleepSpeeds.switchdelay);
	        
	        			tile5.paint(tile5.getGraphics());
	        		}
	        	}
	        	if (answerchosen) {
	        		allowSWITCHselection = false;
	        		continue;
	        	}

	            // The sound flag is raised for the help and menu steps and lowered either at the
	            // help exit below or after the menu step.
	            ColCardsSound.soundengine.setIsPlaying();
            
	            // Synthetic MOUSE_ENTERED and MOUSE_EXITED events give the buttons the same hover
	            // look as a real pointer.
	            help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_ENTERED, 1, 0, 0, 0, 1, false));
	        	currenttile = 6;

		            MouseBot tile6mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+749,ModuleHolderApplet.bigApp.V_LOCATION+540);
	        	Thread.sleep(SleepSpeeds.switchdelay);
				help.dispatchEvent(new MouseEvent(help, MouseEvent.MOUSE_EXITED, 1, 0, 0, 0, 1, false));
		            
		            // This exit clears the sound flag and stops switch selection.
		            if (answerchosen) {
		            	ColCardsSound.soundengine.setIsNotPlaying();
		            	allowSWITCHselection = false;
		            	continue;
		            	}
		            
		        menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_ENTERED, 1, 0, 0, 0, 1, false));

		        currenttile = 7;

		            MouseBot tile7mouserobot = new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+47,ModuleHolderApplet.bigApp.V_LOCATION+540);
            	Thread.sleep(SleepSpeeds.switchdelay);
            	menu.dispatchEvent(new MouseEvent(menu, MouseEvent.MOUSE_EXITED, 1, 0, 0, 0, 1, false));
                ColCardsSound.soundengine.setIsNotPlaying();
                
                if (answerchosen) {
		        	allowSWITCHselection = false;
		        	continue;
	        	}

	        } catch (InterruptedException ie) {}
		}
	
		}
    }
}
