/*
 * Builds and runs a matching activity in an 800×600 panel, with targets on the left, empty
 * deposits in the middle, a tile stack and a skip tile on the right, and menu and help buttons
 * along the bottom. The constructor lays out the panels, picks images and hands a thread running
 * run(). That thread plays a painted intro and flashes the stack. For switch users it then loops
 * forever, lighting each open deposit, the skip tile, help and menu in turn. actionPerformed reads
 * the shared switchover and tilesselected fields to act on whichever item is lit.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

public class AddOn extends Panel implements Runnable, ActionListener {
	Panel toppanel;
	Panel bottompanel;
	public Panel topleft;
	public Panel topmiddle;
	public Panel topright;
	AddOnImageTile target1;
	AddOnImageTile target2;
	AddOnImageTile target3;
	public AddOnImageTile deposit1;
	public AddOnImageTile deposit2;
	public AddOnImageTile deposit3;
	AddOnImageTile deposit1a;
	AddOnImageTile deposit2a;
	AddOnImageTile deposit3a;
	AddOnImageTileStack stack;
	public static AddOn  addon;
	/**
	 * Count of deposits filled so far; deposit n is treated as open while matchesmade < n, a test
	 * the run loop and the drop-tile listener both use.
	 */
	public static int matchesmade = 0;
	public static int currenttile = 1;
	static AddOnSound addonsound;
	static boolean[]pictureplaced = {false,false,false};//marks which pictures have been placed
	AddOnSkipTile skiptile;//dummy tile with stars on it to display in the bins left when stack is all used up
	/**
	 * True while the switch scan is on a deposit and false once it reaches the skip tile;
	 * actionPerformed picks clickOnStack or clickOnSkip by it.
	 */
	private boolean tilesselected = false;
	static boolean helpneeded = false;
	static int helpamount = 0;
	public int addoncatchoice;
	public int otherscatchoice;
	String addoncategory;
	String otherscategory;
	String t1path;
	String t2path;
	String t3path;
	String s1path;
	String s2path;
	String s3path;
	String d1path;
	String d2path;
	String d3path;
	String d4path;
	String d5path;
	/**
	 * Gates hover highlighting and ordinary presses in AddOnDropImageTile; the constructor clears
	 * it.
	 */
	static boolean allowselection;
	public Image toptileimage;//top image of the stack
	public static boolean placingtile = false;
	/**
	 * Names the item the switch scan is on, "activity", "help" or "menu"; actionPerformed routes a
	 * switch press by this value, and run resets it to "activity" at the end of each pass.
	 */
	static String switchover = "activity";
	ListeningImageButton help;
	ListeningImageButton menu;
	public AddOn() {
		allowselection = false;
		setBackground(Color.white);
		setLayout(null);
		createTopPanel();
		createBottomPanel();
		// The top strip covers y 0–498 and the bottom strip y 498–600 under the null layout.
		toppanel.setBounds(0,0,800,498);
		bottompanel.setBounds(0,498,800,102);
		add(toppanel);
		add(bottompanel);
		validate();
		addon = this;
		matchesmade = 0;
		// a click after the last run's third match leaves the debounce set with no timer to clear it
		AddOnImageTileStack.waitabit = false;
		addonsound = new AddOnSound();
		addonsound.playInstructions();
		toptileimage = stack.tileimage;
	}
	/**
	 * After a 500 ms pause it paints the stack, bins, skip tile and deposit frames in a fixed
	 * order, then flashes the stack foundation between its rollover and original images ten times.
	 * Any exception, including an interrupted sleep, prints its stack trace and ends the thread.
	 */
	public void run() {
		try {
			Thread.sleep(500);
			new Debug2("start loading tile sequence");
			// This Graphics serves only the paintUp, paintDown and paintBin calls and is disposed
			// right after them; the later calls take no Graphics argument.
			Graphics newG = getGraphics();
			AddOnImageTileStack.oldTileImage = stack.tileimage;//paint over any tiles in the stack
			stack.paintUp4(newG);
			stack.paintUp3(newG);
			stack.paintUp2(newG);
			stack.paintUp1(newG);
			stack.paintDown1(newG);
			stack.paintDown2(newG);
			stack.paintDown3(newG);
			stack.paintDown4(newG);
			stack.paintBinA(newG);
			stack.paintBinB(newG);
			stack.paintBinC(newG);
			stack.paintBinD(newG);
			skiptile.paintBinD2();
			stack.paintBinE(newG);
			skiptile.paintBinE2();
			newG.dispose();
			stack.paintStackA();
			stack.paintStackB();
			stack.paintStackC();
			stack.paintStackD();
			stack.paintStackE();
			stack.paintStackF();
			stack.paintStackG();
			stack.paintStackH();
			stack.paintStackI();
			stack.paintStackJ();
			stack.paintStackK();
			stack.paintStackL();
			stack.paintStackM();
			stack.paintStackN();
			stack.paintStackO();
			stack.paintStackP();
			stack.paintStackQ();
			stack.paintStackR();
			new Debug2(">>>>>>>>>>>>>>>>>>");
			skiptile.paintBinA();
			skiptile.paintBinB();
			skiptile.paintBinC();
			skiptile.paintBinD();
			skiptile.paintBinE();
			skiptile.paintBinF();
			skiptile.paintBinG();
			new Debug2(">>>>>>>>>>>>>>>>>>");
			addon.deposit1.paintTopA();
			addon.deposit1.paintTopB();
			addon.deposit1.paintTopC();
			addon.deposit1.paintTopD();
			addon.deposit1.paintTopE();
			addon.deposit2.paintMidA();
			addon.deposit2.paintMidB();
			addon.deposit2.paintMidC();
			addon.deposit2.paintMidD();
			addon.deposit2.paintMidE();
			addon.deposit3.paintLowA();
			addon.deposit3.paintLowB();
			addon.deposit3.paintLowC();
			addon.deposit3.paintLowD();
			stack.repaint();
			skiptile.repaint();
			deposit1.repaint();
			deposit2.repaint();
			deposit3.repaint();
			new Debug2("tile sequence loaded");
			for(int i = 0; i < 10;i++) {
				stack.tilefoundation = stack.tilerollover;
				stack.repaint();
				Thread.sleep(SleepSpeeds.fivehundred);
				stack.tilefoundation = stack.tileoriginal;
				stack.repaint();
				Thread.sleep(SleepSpeeds.fivehundred);
				target1.repaint();
				target2.repaint();
				target3.repaint();
			}
			// Each pass lights every deposit not yet filled, then the skip tile while fewer than
			// three matches exist, then help and menu, pausing switchdelay on each and moving the
			// pointer there with MouseBot.
			if(User.currentswitchuser) {
				while(true) {
					if(matchesmade < 1) {
						deposit1.tilefoundation = deposit1.ghosttilerollover;
						// Set before the pointer moves, so a switch press during this pause goes
						// to clickOnStack.
						tilesselected = true;
						deposit1.repaint();
						// Offsets are from the applet origin; x 304 lies in the deposit column (x
						// 205–409).
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 304,ModuleHolderApplet.bigApp.V_LOCATION + 75);
					}
					if(matchesmade < 2) {
						deposit2.tilefoundation = deposit2.ghosttilerollover;
						tilesselected = true;
						deposit2.repaint();
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 304,ModuleHolderApplet.bigApp.V_LOCATION + 237);
					}
					if(matchesmade < 3) {
						deposit3.tilefoundation = deposit3.ghosttilerollover;
						tilesselected = true;
						deposit3.repaint();
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 304,ModuleHolderApplet.bigApp.V_LOCATION + 405);
					}
					Thread.sleep(SleepSpeeds.switchdelay);
					if(matchesmade < 1) {
						deposit1.tilefoundation = deposit1.originalghost;
						deposit1.repaint();
					}
					if(matchesmade < 2) {
						deposit2.tilefoundation = deposit2.originalghost;
						deposit2.repaint();
					}
					if(matchesmade < 3) {
						deposit3.tilefoundation = deposit3.originalghost;
						deposit3.repaint();
					}
					if(matchesmade < 3) {
						// Cleared so a press while the skip tile is lit goes to clickOnSkip.
						tilesselected = false;
						skiptile.tileimage = skiptile.skipR;
						skiptile.repaint();
						// 609,405 falls inside the skip tile's area (x 409–800, y 320–498).
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 609,ModuleHolderApplet.bigApp.V_LOCATION + 405);
						Thread.sleep(SleepSpeeds.switchdelay);
						skiptile.tileimage = skiptile.skip;
						skiptile.repaint();
					}
					ColCardsSound.soundengine.setIsPlaying();
					// switchover changes before the pointer moves, so a press during this pause
					// goes to help, and during the next to menu.
					switchover = "help";
					new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 747,ModuleHolderApplet.bigApp.V_LOCATION + 540);
					Thread.sleep(SleepSpeeds.switchdelay);
					switchover = "menu";
					new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 47,ModuleHolderApplet.bigApp.V_LOCATION + 540);
					Thread.sleep(SleepSpeeds.switchdelay);
					switchover = "activity";
					ColCardsSound.soundengine.setIsNotPlaying();
				}
			}
		}
		catch (Exception ioe) {
			ioe.printStackTrace();
		}
	}
	/**
	 * Handles a switch press. In the activity phase it forwards one click to the stack or skip
	 * handler and sets the shared waitabit flag, so later presses are ignored until that flag is
	 * cleared again. In the help or menu phase it triggers that button.
	 */
	public void actionPerformed(ActionEvent jellybean) {
		new Debug2("clicked in add on");
		if(switchover.equals("activity")) {
			if(tilesselected) {
				new Debug2("clicked");
				if(!AddOnImageTileStack.waitabit) {
					AddOnImageTileStack.aoitc.clickOnStack();
					AddOnImageTileStack.waitabit = true;
					new Debug2("accepting click");
				}
				else {
					new Debug2("ignoring click");
				}
			}
			if(!tilesselected) {
				new Debug2("clicked");
				if(!AddOnImageTileStack.waitabit) {
					AddOnImageTileStack.aoitc.clickOnSkip();
					AddOnImageTileStack.waitabit = true;
					new Debug2("accepting click");
				}
				else {
					new Debug2("ignoring click");
				}
			}
		}
		else if(switchover.equals("help")) {
			new Debug2("help");
			help.switchHelp();
		}
		if(switchover.equals("menu")) {
			new Debug2("menu");
			menu.switchToMenu();
		}
	}

	private void createTopPanel() {
		toppanel = new Panel();
		toppanel.setLayout(null);
		toppanel.setBounds(0,0,800,498);
		// GridLayout(3,1) stacks the targets and the deposits in add order, one per 166-pixel row
		// of the 498-pixel column.
		topleft = new Panel(new GridLayout(3,1));
		topmiddle = new Panel(new GridLayout(3,1));
		topleft.setBounds(0,0,205,498);
		topmiddle.setBounds(205,0,204,498);
		topright = new Panel(null);
		topright.setBounds(409,0,391,498);
		// Must run first, since it fills the path and category fields the tiles below are built
		// from.
		setUpImages();
		target1 = new AddOnImageTile(t1path,addoncategory);
		target2 = new AddOnImageTile(t2path,addoncategory);
		target3 = new AddOnImageTile(t3path,addoncategory);
		new Debug("addon cat :" + addoncategory );
		// Deposits start empty; deposit1a–3a hold the three solution pictures and use each path as
		// its own description, which addMatchTile compares against.
		deposit1 = new AddOnDropImageTile();
		deposit2 = new AddOnDropImageTile();
		deposit3 = new AddOnDropImageTile();
		deposit1a = new AddOnDropImageTile(s1path,s1path);
		deposit2a = new AddOnDropImageTile(s2path,s2path);
		deposit3a = new AddOnDropImageTile(s3path,s3path);
		topleft.add(target1);
		topleft.add(target2);
		topleft.add(target3);
		topmiddle.add(deposit1);
		topmiddle.add(deposit2);
		topmiddle.add(deposit3);
		// Eight stack paths: the three solutions from the target category, then five distractors
		// from the other category.
		String[]imagepathstack = {s1path,s2path,s3path,
								  d1path,d2path,d3path,
								  d4path,d5path};
		stack = new AddOnImageTileStack(imagepathstack,"stackoftiles.gif");
		stack.setBounds(0,0,313,320);
		topright.add(stack);
		skiptile = new AddOnSkipTile("skip.gif");
		skiptile.setBounds(0,320,391,178);
		topright.add(skiptile);
		topright.validate();
		// toppanel has a null layout, so these constraints have no effect and the setBounds calls
		// above place the three columns.
		toppanel.add(topleft,BorderLayout.WEST);
		toppanel.add(topmiddle,BorderLayout.CENTER);
		toppanel.add(topright,BorderLayout.EAST);
		toppanel.validate();
		// run reads the static addon, which the constructor assigns only after this method
		// returns; run first touches it after its opening sleep and intro painting.
		Thread switchthread = new Thread(this);
		new Fred(switchthread,DirectoryPaths.addon);
		Fred.startSwitchThread();
	}
	/**
	 * Stops any queued sound, then starts a tile move only when the description matches one of the
	 * three solutions; a distractor's description does nothing here.
	 */
	public void addMatchTile(String tiledesc) {
		if(ColCardsSound.playing) {
			ColCardsSound.soundengine.killQueue();
		}
		if(tiledesc.equals(deposit1a.description) || tiledesc.equals(deposit2a.description) || tiledesc.equals(deposit3a.description)) {
			AddOnTileMove tilemover = new AddOnTileMove(tiledesc);
		}
	}
	/**
	 * Re-adding the deposits in order puts them back in rows 1–3 of the grid; call this after any
	 * deposit field is replaced.
	 */
	public void update3DepositTiles() {
		topmiddle.removeAll();
		topmiddle.add(deposit1);
		topmiddle.add(deposit2);
		topmiddle.add(deposit3);
		validate();
	}
	private void createBottomPanel() {
		bottompanel = new Panel(new BorderLayout());
		help = new ListeningImageButton("helpbutton","help");
		menu = new ListeningImageButton("menubutton","menu");
		bottompanel.add(menu,BorderLayout.WEST);
		bottompanel.add(help,BorderLayout.EAST);
		bottompanel.validate();
	}
	private void setUpImages() {
		AddOnImages getter = new AddOnImages();//new gets static variable
		// The loop rerolls the distractor category until it differs from the add-on one; for
		// example, add-on 2 ("toys") with others rolled 2 and then 0 gives "clothes".
		addoncatchoice = (int)(Math.random() * 4);
		otherscatchoice = (int)(Math.random() * 4);
		while(otherscatchoice == addoncatchoice) {
			otherscatchoice = (int)(Math.random() * 4);
		}
		switch(addoncatchoice) {
		case 0:addoncategory = "clothes";
		break;
		case 1:addoncategory = "food";
		break;
		case 2:addoncategory = "toys";
		break;
		case 3:addoncategory = "furniture";
		break;
		default:new Debug("category error");
		break;
		}
		switch(otherscatchoice) {
		case 0:otherscategory = "clothes";
		break;
		case 1:otherscategory = "food";
		break;
		case 2:otherscategory = "toys";
		break;
		case 3:otherscategory = "furniture";
		break;
		default:new Debug("category error");
		break;
		}
		// Each result is split on "*"; the target string needs at least six tokens and the
		// distractor string five, or nextToken throws NoSuchElementException.
		String addontargets = AddOnImages.imagecollector.getCatStrings(addoncatchoice,6);
		String distractors = AddOnImages.imagecollector.getCatStrings(otherscatchoice,5);
		//target string
		StringTokenizer st1 = new StringTokenizer(addontargets,"*");
		// The first three tokens are the left-hand targets and the next three the matching
		// solutions placed in the stack.
		t1path = st1.nextToken();
		t2path = st1.nextToken();
		t3path = st1.nextToken();
		s1path = st1.nextToken();
		s2path = st1.nextToken();
		s3path = st1.nextToken();
		//distractors
		StringTokenizer st3 = new StringTokenizer(distractors,"*");
		d1path = st3.nextToken();
		d2path = st3.nextToken();
		d3path = st3.nextToken();
		d4path = st3.nextToken();
		d5path = st3.nextToken();
	}
}
