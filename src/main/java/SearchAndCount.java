import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

/**
 * Search and Count panel: a grid of pictures on top in which one item shows numtiles times among
 * other pictures, the 1..10 number line in the centre and menu/help buttons at the bottom. It works
 * as Counting does; the last instance built is published in theCount.
 */
public class SearchAndCount extends Panel
	implements ActionListener, Runnable {

	public static SearchAndCount theCount;
	public static int userlevel;
	/**
	 * Static, so it is shared with any other instance. The scan keeps it between 1 and 12: 1 to 10
	 * are number tiles, 11 is help, 12 is menu.
	 */
	public static int currenttile = 1;
	public static boolean readyForNextScreen;
	static boolean firsttime = true;
	// Pointer x offsets of the scan: number tiles 1..10 (at y 475), then help and menu (at y 540).
	static int[] XPOS = {30,108,190,270,345,430,508,590,672,752,747,47};

	CountingNumberLineTile numtile1, numtile2, numtile3, numtile4, numtile5,
		numtile6, numtile7, numtile8, numtile9, numtile10;
	CountingNumberLineTile[] numbers = new CountingNumberLineTile[10];
	// The pictures of the item to count, in grid order.
	SearchCountingTile[] items;
	int numtiles;

	boolean allowselection = false;
	boolean allowSWITCHselection = false;
	public boolean rollswitch;
	ListeningImageButton help;
	ListeningImageButton menu;

	public SearchAndCount() {

		theCount = this;
		setBackground(Color.white);
		setLayout(new BorderLayout());

		new User();
		// The stored level must be a number, or parseInt throws.
		userlevel = Integer.parseInt(User.userclass.getUser()[User.searchcountpos]);
		new Debug("search and count level is "+userlevel);

		// Level 1 fills the first row of five cells, level 2 both rows. numtiles of the cells (at
		// least one, and at least one fewer than the cells) show the item, each other cell a picture
		// from another category.
		Random r = new Random();
		CountingImages theimages = new CountingImages();
		int category = r.nextInt(6);
		String target = theimages.getTargetString(category);
		// Splits on a literal '*'. The character class avoids the regex meaning of '*'.
		String[] others = theimages.getDistractorStrings(category).split("[*]");
		int cells = (userlevel == 1) ? 5 : 10;
		// Any level other than 1 gets ten cells. Level 1 gives 1 to 4 items, level 2 gives 1 to 9.
		numtiles = r.nextInt(cells - 1) + 1;
		items = new SearchCountingTile[numtiles];
		Panel toppanel = new Panel(new GridLayout(2,5));
		for(int i = 0, left = numtiles; i < 10; i++) {
			// Cells past the level's count get a blank label, so the 2x5 grid keeps its shape.
			if(i >= cells) { toppanel.add(new Label(" ")); continue; }
			// A cell takes the item with chance (items left)/(cells left), so the items land at
			// random places and all of them are placed.
			if(r.nextInt(cells - i) < left) {
				// items fills in grid order, so items[0] is the first item picture on screen. With
				// 5 cells and 2 items, the first cell takes an item with chance 2/5. Once the
				// items left equal the cells left, every remaining cell takes one.
				items[numtiles - left] = new SearchCountingTile(target, target);
				toppanel.add(items[numtiles - left--]);
			} else
				toppanel.add(new SearchCountingTile(others[i % others.length], "other"));
		}

		Panel numberline = new Panel(new GridLayout(1,10));
		for(int i = 0; i < 10; i++) {
			numbers[i] = new CountingNumberLineTile(""+(i+1), ""+(i+1));
			numberline.add(numbers[i]);
		}
		// The named fields point at the same tiles as numbers.
		numtile1 = numbers[0]; numtile2 = numbers[1]; numtile3 = numbers[2]; numtile4 = numbers[3];
		numtile5 = numbers[4]; numtile6 = numbers[5]; numtile7 = numbers[6]; numtile8 = numbers[7];
		numtile9 = numbers[8]; numtile10 = numbers[9];

		Panel bottompanel = new Panel(new BorderLayout());
		help = new ListeningImageButton("helpbutton","help");
		menu = new ListeningImageButton("menubutton","menu");
		bottompanel.add(menu,"West");
		bottompanel.add(help,"East");
		// An invisible centre button carries the key listener, so the panel receives key presses.
		ListeningImageButton keyescape = new ListeningImageButton("","blank");
		keyescape.addKeyListener(new ModificationKey());
		bottompanel.add(keyescape, "Center");

		add(toppanel,"North");
		add(numberline,"Center");
		add(bottompanel,"South");

		new HelpTracker(DirectoryPaths.searchandcount);
		// SearchCountSound allows selection once the instructions have been played.
		new SearchCountSound();
		SearchCountSound.thesound.playInstructions(target);

		if(User.currentswitchuser) createThread();

		// Static, so the number line flashes only for the first Search and Count screen in the
		// program's run.
		if(firsttime) {
			new Thread(new FlashNumberLine()).start();
			firsttime = false;
		}
	}

	/** Starts a new scanning pass for switch users. */
	public void createThread() {
		new Fred(new Thread(this), DirectoryPaths.searchandcount);
		Fred.startSwitchThread();
	}

	/**
	 * Scanning loop: lights number tiles 1..10 in turn, then parks the pointer over help (11) and
	 * menu (12), each for switchdelay, recording the position in currenttile. Clearing rollswitch
	 * ends it after the current step.
	 */
	public void run() {
		try {
			// Set at the start, so clearing rollswitch before the thread begins does not stop the
			// scan.
			rollswitch = true;
			while(rollswitch) {
				allowSWITCHselection = true;
				for(int i = 1; i <= 12 && rollswitch; i++) {
					// Help and menu are never lit; the pointer only moves over them.
					if(i <= 10) light(numbers[i-1], true);
					currenttile = i;
					// Tile 3, for example, puts the pointer at H_LOCATION+190, V_LOCATION+475.
					new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION+XPOS[i-1],
						ModuleHolderApplet.bigApp.V_LOCATION+(i <= 10 ? 475 : 540));
					Thread.sleep(SleepSpeeds.switchdelay);
					if(i <= 10) light(numbers[i-1], false);
				}
			}
			// Reached only when the loop ends normally. An interrupt skips both lines.
			allowSWITCHselection = false;
			ColCardsSound.soundengine.setIsNotPlaying();
		} catch (InterruptedException e) {}
	}

	/** A switch press acts on whatever the scan has lit. */
	public void actionPerformed(ActionEvent jelly) {
		new Debug(""+jelly);
		if(!allowSWITCHselection) { new Debug2("can't click search and count yet...."); return; }
		// Index currenttile-1, since tiles count from 1.
		if(currenttile <= 10)
			numbers[currenttile-1].actionPerformed(jelly);
		else if(currenttile == 11) {
			// Sound is stopped first so the help audio does not overlap it.
			ColCardsSound.soundengine.setIsNotPlaying();
			help.switchHelp();
		} else
			menu.switchToMenu();
	}

	private void light(CountingNumberLineTile t, boolean on) {
		t.tilefoundation = on ? t.tilerollover : t.theoriginal;
		t.repaint();
	}

	private void light(SearchCountingTile t, boolean on) {
		t.tilefoundation = on ? t.tilerollover : t.theoriginal;
		t.repaint();
	}

	public void revertAllTiles() {
		for(int i = 0; i < 10; i++) light(numbers[i], false);
		// items holds only the item pictures. The other pictures are never lit, so they need no
		// reset.
		for(int i = 0; i < items.length; i++) light(items[i], false);
	}

	/**
	 * Starts the help for a wrong answer on its own thread and blocks mouse and switch selection
	 * until the help hands it back (the switch with a new scan).
	 */
	public void startFlasher() {
		new Fred(new Thread(new Flasher()), DirectoryPaths.searchandcount);
		Fred.startSwitchThread();
		allowselection = allowSWITCHselection = false;
	}

	/**
	 * Help after a wrong answer, chosen by CountingNumberLineTile.attemptnumber as it stands once the
	 * error sound has finished: 2 (first wrong answer) lets the child try again, 3 (second) lights
	 * the item's pictures one by one with their numbers spoken, 1 (third) lights them with their
	 * number tiles, then MobileCountBot shows the right number and loads the next screen.
	 * readyForNextScreen is false while it runs.
	 */
	private class Flasher implements Runnable {
		public void run() {
			readyForNextScreen = false;
			try {
				// The second wait covers a sound that starts right after the first one ends.
				do Thread.sleep(SleepSpeeds.fivehundred); while(ColCardsSound.playing);
				do Thread.sleep(SleepSpeeds.fivehundred); while(ColCardsSound.playing);
				// Attempt values: 1 is the third wrong answer, 3 the second, 2 the first.
				if(CountingNumberLineTile.attemptnumber == 1) {
					// Switch users get an extra wait before the counting starts.
					if(User.currentswitchuser) Thread.sleep(SleepSpeeds.threethousand);
					countItems(true);
					// Checked again, since the child may have left the screen while the items were
					// counted.
					if(ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount))
						new MobileCountBot(numtiles);
				} else {
					if(CountingNumberLineTile.attemptnumber == 3) countItems(false);
					// Set before createThread, so a scan started while the old one ends keeps
					// running.
					rollswitch = true;
					if(User.currentswitchuser) createThread();
					allowselection = true;
				}
			} catch (InterruptedException e) {}
			// Set on every exit, including an interrupt.
			readyForNextScreen = true;
		}

		/** Lights the item's pictures one a second, saying each number, then clears them. */
		private void countItems(boolean withnumbers) throws InterruptedException {
			revertAllTiles();
			// Stops as soon as the screen changes. The numbers[n-1] index is safe, since numtiles
			// is at most 9.
			for(int n = 1; n <= numtiles && ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount); n++) {
				light(items[n-1], true);
				if(withnumbers) light(numbers[n-1], true);
				sayNumber(n);
				Thread.sleep(SleepSpeeds.onethousand);
				if(withnumbers) light(numbers[n-1], false);
			}
			Thread.sleep(SleepSpeeds.twothousand);
			revertAllTiles();
		}

		private void sayNumber(int n) {
			CountingSound s = CountingSound.thesound;
			// Any n outside 1 to 10 says nothing.
			switch(n) {
				case 1: s.playONE(); break;   case 2: s.playTWO(); break;
				case 3: s.playTHREE(); break; case 4: s.playFOUR(); break;
				case 5: s.playFIVE(); break;  case 6: s.playSIX(); break;
				case 7: s.playSEVEN(); break; case 8: s.playEIGHT(); break;
				case 9: s.playNINE(); break;  case 10: s.playTEN(); break;
			}
		}
	}
}
