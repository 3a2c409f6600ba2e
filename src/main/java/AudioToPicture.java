/*
 * Runs one picture-matching round: a spoken word names one of up to six picture tiles, and the
 * user picks it with the mouse or, for a switch user, with a timed scan that steps through the
 * tiles and the menu and help buttons. The constructor builds the grid and button bar;
 * createTopPanel chooses the target and distractors, lays them out by level and starts the scan
 * thread. The state is shared through static fields that the tile class reads: TARGETDESCRIPTION,
 * allowselection, hilightedtile, currenttile and the audiotopicture instance. The constructor must
 * run first because the scan and the tiles reach the screen only through audiotopicture.
 */
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.util.StringTokenizer;

public class AudioToPicture extends Panel implements Runnable, java.awt.event.ActionListener{
	Panel toppanel;
	Panel bottompanel;
	public static AudioToPicture audiotopicture;
	/**
	 * t1 is always the target and t2 to t6 the distractors; r1 to r6 are the grid slots in reading
	 * order, and r4 to r6 stay null below the levels that fill them.
	 */
	AudioToPictureImageTile t1, t2, t3, t4, t5, t6, r1, r2, r3, r4, r5, r6;
	int targetcat, targetimage;
	static AudioToPictureImages images;
	static AudioToPictureSound soundengine;
	/**
	 * Set once per round from t1; a tile's choice is correct only when its description equals this
	 * string.
	 */
	public static String TARGETDESCRIPTION;
	AudioToPictureImageTile[] tilepack;
	static int userlevel;
	boolean switchon = false;
	/**
	 * Which scanned item a switch press acts on: 1 to 6 are grid slots, 7 is help and 8 is menu.
	 */
	static int currenttile;
	static AudioToPictureImageTile hilightedtile;
	private static Thread switchthread;
	public boolean answerchosen = false;
	public static boolean firstrun = true, firstswitchrun = true;
	ListeningImageButton help, menu;
	public static boolean allowselection = false, allowSWITCHselection = false;

	public AudioToPicture(){
		audiotopicture = this;
		setBackground(Color.white);

		setLayout(new java.awt.BorderLayout());

		// Created once and kept in a static field, so later rounds reuse the same engine, which
		// createTopPanel needs before it plays the instructions.
		if (soundengine == null){
			soundengine = new AudioToPictureSound();
		}
		// switchon must be set before createTopPanel, which starts the scan thread only when it is
		// true.
		if (User.currentswitchuser){
			switchon = true;
			new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 700, ModuleHolderApplet.bigApp.V_LOCATION + 500);
		}
		createTopPanel();
		createBottomPanel();
		add(toppanel, java.awt.BorderLayout.NORTH);
		add(bottompanel, java.awt.BorderLayout.SOUTH);
		validate();
	}

	/**
	 * Each check compares a slot with the target; a slot's x and y here are the ones the switch
	 * scan uses for the same slot. The null checks cover slots 4 to 6, which are not filled at
	 * lower levels.
	 */
	public void showCorrectAnswer(){
		ScreenLoader.SHOWUSER = true;
		if (r1.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(134, 124);
		}
		if (r2.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(400, 124);
		}
		if (r3.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(667, 124);
		}
		if ((r4 != null) && r4.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(134, 367);
		}
		if ((r5 != null) && r5.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(400, 367);
		}
		if ((r6 != null) && r6.description.equals(TARGETDESCRIPTION)){
			new MobileMouseBot(667, 367);
		}
	}

	/**
	 * Blocks further choices, then gives the target tile the rollover image as its base so it
	 * stays highlighted; hiding and showing it again is what gets it redrawn.
	 */
	public void highlightCorrectAnswer(){
		allowselection = false;
		if (r1.description.equals(TARGETDESCRIPTION)){
			r1.tilefoundation = r1.tilerollover;
			r1.setVisible(false);
			r1.setVisible(true);
		}
		if (r2.description.equals(TARGETDESCRIPTION)){
			r2.tilefoundation = r2.tilerollover;
			r2.setVisible(false);
			r2.setVisible(true);
		}
		if (r3.description.equals(TARGETDESCRIPTION)){
			r3.tilefoundation = r3.tilerollover;
			r3.setVisible(false);
			r3.setVisible(true);
		}
		if ((r4 != null) && r4.description.equals(TARGETDESCRIPTION)){
			r4.tilefoundation = r4.tilerollover;
			r4.setVisible(false);
			r4.setVisible(true);
		}
		if ((r5 != null) && r5.description.equals(TARGETDESCRIPTION)){
			r5.tilefoundation = r5.tilerollover;
			r5.setVisible(false);
			r5.setVisible(true);
		}
		if ((r6 != null) && r6.description.equals(TARGETDESCRIPTION)){
			r6.tilefoundation = r6.tilerollover;
			r6.setVisible(false);
			r6.setVisible(true);
		}
	}

	public void doWait(){
		allowselection = false;
	}

	private void createTopPanel(){
		toppanel = new Panel(new GridLayout(2, 3));

		// targetcat falls in 0 to 5 and picks the category that supplies both the target and its
		// distractors.
		targetcat = (int) (Math.random() * 6);
		if (images == null){
			images = new AudioToPictureImages();
		}

		String target = images.getTargetString(targetcat);
		String distractors = images.getDistractorStrings(targetcat);

		// The distractor string must hold at least five "*"-separated names; with fewer, nextToken
		// throws NoSuchElementException.
		StringTokenizer st = new StringTokenizer(distractors, "*");
		String first = st.nextToken(), second = st.nextToken(), third = st.nextToken(), fourth = st.nextToken(), fifth = st
				.nextToken();

		// The description is the file name between the last slash and the first dot. A path
		// with a dot before that slash makes substring throw, and a path with no dot at all
		// makes the end index -1 and it also throws.
		t1 = new AudioToPictureImageTile(target, target.substring(target.lastIndexOf("/") + 1, target.indexOf(".")));
		new Debug("description of item " + t1.description);
		TARGETDESCRIPTION = t1.description;
		// firstrun is static, so the full instructions play only for the first round after the
		// class loads; later rounds get the shorter version.
		if (firstrun){
			soundengine.playInstructions(t1.description);
			firstrun = false;
		} else{
			soundengine.playInstructionsNotFirstRun(t1.description);
		}
		// Distractors get an empty description, so they can never match TARGETDESCRIPTION unless
		// the target's own description is empty.
		t2 = new AudioToPictureImageTile(first, "");
		t3 = new AudioToPictureImageTile(second, "");
		t4 = new AudioToPictureImageTile(third, "");
		t5 = new AudioToPictureImageTile(fourth, "");
		t6 = new AudioToPictureImageTile(fifth, "");

		tilepack = new AudioToPictureImageTile[6];
		tilepack[0] = t1;
		tilepack[1] = t2;
		tilepack[2] = t3;
		tilepack[3] = t4;
		tilepack[4] = t5;
		tilepack[5] = t6;

		// decide how many distractors to show
		// levels are defined by number of distractors
		// Level 1, 2 distractors : 3 items
		// Level 2, 3 distractors : 4 items
		// Level 3, 4 distractors : 5 items
		// Level 4, 5 distractors : all 6 items

		new User();
		String[] currentuser = User.userclass.getUser();
		// A level field that is not a number makes parseInt throw NumberFormatException.
		userlevel = Integer.parseInt(currentuser[User.audiotopicpos]);

		int num = 0;
		if (userlevel == 1){
			num = 3;
		}
		if (userlevel == 2){
			num = 4;
		}
		if (userlevel == 3){
			num = 5;
		}
		if (userlevel == 4){
			num = 6;
		}
		// num stays 0 for any level outside 1 to 4, so the shuffle loop below does nothing and
		// every tilechoice entry stays 0.
		boolean[] used = new boolean[num];
		int[] tilechoice = new int[6];
		int random;

		// Places tiles 0 to num-1 in random slots: a random slot is drawn for tile j and drawn
		// again (j--) if it is already taken. With num 3, drawing slot 2 for j=0 sets
		// tilechoice[2]=0, so the target lands in the third position. Because j always starts at
		// 0, the target is always one of the shown tiles.
		for (int j = 0; j < num; j++){
			random = (int) (Math.random() * num);
			if (used[random] != true){
				used[random] = true;
				tilechoice[random] = j;
			} else{
				j--;
			}
		}
		new Debug("level " + userlevel);
		r1 = tilepack[tilechoice[0]];
		toppanel.add(r1);
		r2 = tilepack[tilechoice[1]];
		toppanel.add(r2);
		r3 = tilepack[tilechoice[2]];
		toppanel.add(r3);
		if (userlevel > 1){
			r4 = tilepack[tilechoice[3]];
			toppanel.add(r4);
		} else{
			// Blank labels fill the unused cells so the 2x3 grid keeps its shape and the shown
			// tiles stay in their slots.
			toppanel.add(new Label(" "));
		}

		if (userlevel > 2){
			r5 = tilepack[tilechoice[4]];
			toppanel.add(r5);
		} else{
			toppanel.add(new Label(" "));
		}
		if (userlevel > 3){
			r6 = tilepack[tilechoice[5]];
			toppanel.add(r6);
		} else{
			toppanel.add(new Label(" "));
		}

		toppanel.validate();
		if (switchon){
			// The scan starts at slot 1, so a switch press before the first step acts on r1.
			hilightedtile = r1;
			HighlightWIFTiles h = new HighlightWIFTiles();
			if (switchthread != null){
				new Debug("switchthread alive ?" + switchthread.isAlive());
			}
			// A fresh thread is made every round and handed to Fred with the module path; the old
			// reference held in switchthread is only logged.
			switchthread = new Thread(h);
			new Fred(switchthread, DirectoryPaths.audiotopic);
			Fred.startSwitchThread();
		}
	}

	/**
	 * Scan loop for switch users: each visible slot in turn gets its rollover image, becomes
	 * currenttile and hilightedtile, has the mouse moved to it, and is held for switchdelay before
	 * being redrawn plainly; then help and menu take their turn. After each step an answer ends
	 * the loop, since continue goes straight back to the while test.
	 */
	private class HighlightWIFTiles implements Runnable{
		public void run(){
			try{
				// Only the first round after the class loads waits one extra delay before scanning
				// starts.
				if (firstswitchrun){
					Thread.sleep(SleepSpeeds.switchdelay);
				}
				firstswitchrun = false;
			} catch (InterruptedException e){
			}
			// An interrupted sleep lands in the catch below and the scan restarts from slot 1
			// unless an answer has been chosen.
			while (!answerchosen){
				try{
					allowSWITCHselection = true;
					if (r1.isVisible()){
						r1.paintRollover(r1.getGraphics());
						new Debug("tile 1 switch " + r1.description);
						currenttile = 1;
						hilightedtile = r1;
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 134,
								ModuleHolderApplet.bigApp.V_LOCATION + 124);
						Thread.sleep(SleepSpeeds.switchdelay);
						r1.paint(r1.getGraphics());
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					if (r2.isVisible()){
						r2.paintRollover(r2.getGraphics());
						new Debug("tile 2 switch " + r2.description);
						currenttile = 2;
						hilightedtile = r2;
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 400,
								ModuleHolderApplet.bigApp.V_LOCATION + 124);
						Thread.sleep(SleepSpeeds.switchdelay);
						r2.paint(r2.getGraphics());
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					if (r3.isVisible()){
						r3.paintRollover(r3.getGraphics());
						new Debug("tile 3 switch " + r3.description);
						currenttile = 3;
						hilightedtile = r3;
						new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 667,
								ModuleHolderApplet.bigApp.V_LOCATION + 124);
						Thread.sleep(SleepSpeeds.switchdelay);
						r3.paint(r3.getGraphics());
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					// Slots 4 to 6 are scanned only at the levels that fill them, so their null
					// fields are never touched.
					if (userlevel == 2 || userlevel == 3 || userlevel == 4){
						if (r4.isVisible()){
							r4.paintRollover(r4.getGraphics());
							new Debug("tile 4 switch " + r4.description);
							currenttile = 4;
							hilightedtile = r4;
							new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 134,
									ModuleHolderApplet.bigApp.V_LOCATION + 367);
							Thread.sleep(SleepSpeeds.switchdelay);
							r4.paint(r4.getGraphics());
						}
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					if (userlevel == 3 || userlevel == 4){
						if (r5.isVisible()){
							r5.paintRollover(r5.getGraphics());
							new Debug("tile 5 switch " + r5.description);
							currenttile = 5;
							hilightedtile = r5;
							new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 400,
									ModuleHolderApplet.bigApp.V_LOCATION + 367);
							Thread.sleep(SleepSpeeds.switchdelay);
							r5.paint(r5.getGraphics());
						}
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					if (userlevel == 4){
						if (r6.isVisible()){
							r6.paintRollover(r6.getGraphics());
							new Debug("tile 6 switch " + r6.description);
							currenttile = 6;
							hilightedtile = r6;
							new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 667,
									ModuleHolderApplet.bigApp.V_LOCATION + 367);
							Thread.sleep(SleepSpeeds.switchdelay);
							r6.paint(r6.getGraphics());
						}
					}
					if (answerchosen){
						allowSWITCHselection = false;
						continue;
					}
					// setIsPlaying is paired with setIsNotPlaying at the end of the menu step; the
					// early exit after help calls it too, so the pair stays balanced.
					ColCardsSound.soundengine.setIsPlaying();
					// Entered and exited events make the button show and then clear its hover state.
					help.dispatchEvent(new java.awt.event.MouseEvent(help,
							java.awt.event.MouseEvent.MOUSE_ENTERED, 1, 0, 0, 0, 1, false));
					currenttile = 7;
					new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 758,
							ModuleHolderApplet.bigApp.V_LOCATION + 535);
					Thread.sleep(SleepSpeeds.switchdelay);
					help.dispatchEvent(new java.awt.event.MouseEvent(help,
							java.awt.event.MouseEvent.MOUSE_EXITED, 1, 0, 0, 0, 1, false));
					if (answerchosen){
						ColCardsSound.soundengine.setIsNotPlaying();
						allowSWITCHselection = false;
						continue;
					}
					menu.dispatchEvent(new java.awt.event.MouseEvent(menu,
							java.awt.event.MouseEvent.MOUSE_ENTERED, 1, 0, 0, 0, 1, false));
					currenttile = 8;
					new MouseBot(ModuleHolderApplet.bigApp.H_LOCATION + 46,
							ModuleHolderApplet.bigApp.V_LOCATION + 535);
					Thread.sleep(SleepSpeeds.switchdelay);
					menu.dispatchEvent(new java.awt.event.MouseEvent(menu,
							java.awt.event.MouseEvent.MOUSE_EXITED, 1, 0, 0, 0, 1, false));
					ColCardsSound.soundengine.setIsNotPlaying();
				} catch (InterruptedException e){
				}
			}
		}
	}

	/**
	 * Lays out menu at the left, help at the right and a blank button in the centre that carries
	 * the ModificationKey key listener.
	 */
	private void createBottomPanel(){
		bottompanel = new Panel(new java.awt.BorderLayout());
		help = new ListeningImageButton("helpbutton", "help");
		menu = new ListeningImageButton("menubutton", "menu");

		bottompanel.add(menu, java.awt.BorderLayout.WEST);
		bottompanel.add(help, java.awt.BorderLayout.EAST);

		ListeningImageButton keyescape = new ListeningImageButton("", "blank");
		keyescape.addKeyListener(new ModificationKey());
		bottompanel.add(keyescape, java.awt.BorderLayout.CENTER);
		bottompanel.validate();
	}

	/**
	 * The panel's Runnable part does nothing; the scan runs in HighlightWIFTiles.
	 */
	@Override public void run(){
	}

	/**
	 * Switch press handler: acts on whichever item the scan has reached, passing tile choices to
	 * that tile's own handler, which also requires allowselection.
	 */
	public void actionPerformed(java.awt.event.ActionEvent ae){
		new Debug("current tile desc : " + currenttile);
		if (allowSWITCHselection){
			switch (currenttile){
				case 1:
					new Debug("" + r1.description);
					r1.actionPerformed(ae);
					break;
				case 2:
					new Debug("" + r2.description);
					r2.actionPerformed(ae);
					break;
				case 3:
					new Debug("" + r3.description);
					r3.actionPerformed(ae);
					break;
				case 4:
					new Debug("" + r4.description);
					r4.actionPerformed(ae);
					break;
				case 5:
					new Debug("" + r5.description);
					r5.actionPerformed(ae);
					break;
				case 6:
					new Debug("" + r6.description);
					r6.actionPerformed(ae);
					break;
				case 7:
					new Debug("help clicked");
					help.switchHelp();
					break;
				case 8:
					new Debug("menu clicked");
					menu.switchToMenu();
					break;
			}
		} else{
			new Debug2("can't select yet...");
		}
	}
}
