/*
 * Plays spoken instructions, item clues and error sounds for a game by queueing entries from a
 * shared file list on a shared sound engine. The public constructor must run before any play
 * method, because it sets up the static library, file names and engine and resets the clue number
 * to 1, and play threads take those from the statics. Each play method records a sound number and
 * starts a thread on a private copy that carries it. run() then pauses, queues files and sets
 * WhatsItFor.allowselection false while a prompt plays and true afterwards. The static clue flag
 * chooses between first and second clues, and item clues map to fixed file indices 8 to 97.
 */
import java.awt.event.ActionEvent;

/**
 * Instances play two roles: the one built by the public constructor, whose play methods the game
 * calls, and short-lived copies from the private constructor, each run once on its own thread.
 */
public class WhatsItForSound  implements Runnable{
	//variable to tell the thread which sound to play
	int sound;
	//static reference to this class
	public static WhatsItForSound thesound;
	//reference to the library of sound files for this  game
	public static  AudioFileLibrary soundlibrary;
	//reference to file names of sound files
	public static  String[] theFileNames;
	//reference to sound engine for this game
	public static  ColCardsSound soundengine;
	//bookkeeping
	public static int currentclue1;
		public static int currentclue2;
		//which clue is played, 1 or 2
		 public static int clue;
	 //create the object, initialise a sound library and sound engine
	 public WhatsItForSound() {
	 	//create single global instance
	 	//this ensures that only one sound engine and one
	 	//sound file library is ever instantiated
	 	if(thesound ==null) thesound = this;
	    // Each static is filled only while still null, so later constructions reuse the same
	    // library, file list and engine; the clue reset and the GeneralSound creation happen on
	    // every call.
	    if(soundlibrary==null) soundlibrary = new AudioFileLibrary(DirectoryPaths.whatsitfor);
		// The play methods index this list directly (0, 6, 7, and 8 to 97 for clues), so its order
		// must match those numbers and it needs at least 98 entries; index 0 is read at once for
		// the debug line.
		if(theFileNames==null) theFileNames = soundlibrary.getFiles();
		new Debug("sound library ".concat(theFileNames[0]));
		if(soundengine==null) soundengine = new ColCardsSound();
		// Every construction sets clue back to 1, so play resumes with first clues even if an
		// earlier second error had switched to 2.
		clue = 1;
		// The new object is not kept here; run() reaches GeneralSound through its static gensound
		// for the error sounds.
		new GeneralSound();
	 }

	 // a copy for one play thread, holding the sound it was started for; the shared statics are
	 // left as they are
	 private WhatsItForSound(int sound) {
	 	this.sound = sound;
	 }
	
	 //this is where the sound files are played
	 //the global 'sound' variable is checked to see
	 //which sound to play
	 
	 public void run() {
	 	// The sound to play is the 'sound' of the copy this thread runs, so a second request during
	 	// the short sleep does not change it.
	 	try {
	 		// Every case starts after this pause. An interrupt during any sleep ends run() at once
	 		// through the empty catch, skipping the remaining steps, including setting
	 		// allowselection back to true.
	 		Thread.sleep(SleepSpeeds.onehundred);
			switch(sound) {
				case 0: 
						// Selection stays blocked from the start of the instructions until the
						// pause after the clue has ended.
						WhatsItFor.allowselection = false;
						// Empties the queue of ColCardsSound's static engine before the intro;
						// playInstructions has already done this once on the caller's thread.
						ColCardsSound.soundengine.killQueue();
						// File 0 is queued and played ahead of the clue.
						playSound(0);
						//now play the current clue for the target item
						Thread.sleep(SleepSpeeds.onehundred);
						// clue is read when the thread plays, so after a second error sets it to
						// 2, a replay speaks the second clue. When clue is 1 or 2 exactly one
						// branch runs; any other value plays no clue.
						if(clue==1)
							playFirstClue(WhatsItFor.TARGETDESCRIPTION);
						if(clue==2)
							playSecondClue(WhatsItFor.TARGETDESCRIPTION);
						// Selection returns only after this pause, which is counted from the
						// moment the clue was queued.
						Thread.sleep(SleepSpeeds.fourthousand);
					WhatsItFor.allowselection = true;
				break;
				// Case 1 replays only the current clue: no file 0 intro, no queue clearing, and a
				// shorter pause before selection returns.
				case 1: 
						WhatsItFor.allowselection = false;
						if(clue==1)
							playFirstClue(WhatsItFor.TARGETDESCRIPTION);
						if(clue==2)
							playSecondClue(WhatsItFor.TARGETDESCRIPTION);
						Thread.sleep(SleepSpeeds.onethousand);
					WhatsItFor.allowselection = true;					
				break;
			
				// Case 2 does not block selection first; it plays a random error sound and sets
				// allowselection to true after its pause, whatever its earlier value.
				case 2: 
					GeneralSound.gensound.playRandomError1();
					Thread.sleep(SleepSpeeds.threethousand);
					WhatsItFor.allowselection = true;		
				break;
				
				case 3:
					GeneralSound.gensound.playRandomError2();
					// Set before the replay so the sound-1 thread started below speaks the second
					// clue. Every later request also does, until the public constructor resets
					// clue to 1.
					clue = 2;
					Thread.sleep(SleepSpeeds.onehundred);
					//now play the second clue
					playInstructionsNotFirstTime();
					Thread.sleep(SleepSpeeds.tenthousand);
					WhatsItFor.allowselection = true;
				break;
				
				case 4: 
					// Case 4 queues files 6 and 7 together and leaves allowselection as it is.
					int index1 = 6 ;
					int index2 = 7 ;
					playSound(index1,index2);
					Thread.sleep(SleepSpeeds.threethousand);
				break;
			}
		} catch(InterruptedException i) {}
	}
	 
	 //methods for playing the instructions and the error sounds
	public void playInstructions(String clue) {
		// Empties ColCardsSound's engine queue right away on the caller's thread, before the play
		// thread's first pause.
		ColCardsSound.soundengine.killQueue();
		// Each of these methods sets the sound number that run() selects on, then starts a new
		// thread running a copy that holds it.
		sound = 0;
		// The private constructor copies only the number, and the copy takes the library, file
		// list and engine from statics. A play method called before the public constructor has run
		// leaves those null for the thread.
		Thread t = new Thread(new WhatsItForSound(sound));
		// Each request gets its own thread, so two requests in quick succession run at the same
		// time and may queue their files interleaved on the shared engine.
		t.start();
	}   
	
	/**
	 * Number 1 replays the current clue without the intro.
	 */
	public void playInstructionsNotFirstTime() {
		sound = 1;
		Thread t = new Thread(new WhatsItForSound(sound));
		t.start();
	} 
	
	/**
	 * Number 2 plays a random error sound and re-enables selection after its pause.
	 */
	public void playFirstError() {
		sound = 2;
		Thread t = new Thread(new WhatsItForSound(sound));
		t.start();
	}
	
	/**
	 * Number 3 plays another random error sound and switches play to second clues until the next
	 * public construction.
	 */
	public void playSecondError() {
		sound = 3;
		Thread t = new Thread(new WhatsItForSound(sound));
		t.start();
	}
	
	/**
	 * Number 4 queues files 6 and 7 and does not change allowselection.
	 */
	public void playThirdError() {
		sound = 4;
		Thread t = new Thread(new WhatsItForSound(sound));
		t.start();
	}
	
	/**
	 * Maps an item name to its first-clue method by exact, case-sensitive equals. Every name
	 * listed in WhatsItForImages has a branch; any other name plays nothing, and a null
	 * description throws NullPointerException at the first equals.
	 */
	public void playFirstClue(String description) {
		new Debug(description);
		// The branch for "Cars" calls playCar1 and the branch for "Hairbrush" calls playBrush1, so
		// a name and its method do not always match letter for letter.
		if (description.equals("Cheese"))
			playCheese1();
		else if (description.equals("Apple"))
			playApple1();
		else if (description.equals("Carrots"))
			playCarrots1(); 
		else if (description.equals("Biscuits"))
			playBiscuits1();
		else if (description.equals("Bread"))
			playBread1();
		else if (description.equals("Juice"))
			playJuice1();
		else if (description.equals("Chips"))
			playChips1();
		else if (description.equals("Egg"))
			playEgg1();
		else if (description.equals("Bed"))
			playBed1();
		else if (description.equals("Chair"))
			playChair1();
		else if (description.equals("Chest"))
			playChest1();
		else if (description.equals("Computer"))
			playComputer1();
		else if (description.equals("Iron"))
			playIron1();
		else if (description.equals("Lamp"))
			playLamp1();
		else if (description.equals("Table"))
			playTable1();
		else if (description.equals("Animals"))
			playAnimals1();
		else if (description.equals("Ball"))
			playBall1();
		else if (description.equals("Bike"))
			playBike1();
		else if (description.equals("Cars"))
			playCar1();
		else if (description.equals("Doll"))
			playDoll1();
		else if (description.equals("Drum"))
			playDrum1();
		else if (description.equals("Paints"))
			playPaints1();
		else if (description.equals("Train"))
			playTrain1();
		else if (description.equals("Bin"))
			playBin1();
		else if (description.equals("Bowl"))
			playBowl1();
		else if (description.equals("Cutlery"))
			playCutlery1(); 
		else if (description.equals("Flowers"))
			playFlowers1();
		else if (description.equals("Mirror"))
			playMirror1();
		else if (description.equals("Mug"))
			playMug1();
		else if (description.equals("Saucepan"))
			playSaucepan1();
		else if (description.equals("Torch"))
			playTorch1();
		else if (description.equals("Backpack"))
			playBackpack1();
		else if (description.equals("Hairbrush"))
			playBrush1();
		else if (description.equals("Keys"))
			playKeys1();
		else if (description.equals("Sunglasses"))
			playSunglasses1();
		else if (description.equals("Umbrella"))
			playUmbrella1();
		else if (description.equals("Watch"))
			playWatch1();
		else if (description.equals("Cap"))
			playCap1();
		else if (description.equals("Coat"))
			playCoat1();
		else if (description.equals("Jeans"))
			playJeans1();
		else if (description.equals("Shoes"))
			playShoes1();
		else if (description.equals("Shorts"))
			playShorts1();
		else if (description.equals("Jumper"))
			playJumper1();
		else if (description.equals("Socks"))
			playSocks1();
		else if (description.equals("Tshirt"))
			playTshirt1();
	}
	
	/**
	 * Same lookup for the second clue. Each branch calls the partner method, whose file index is
	 * one above its first-clue method's index.
	 */
	public void playSecondClue(String description) {
		if (description.equals("Cheese"))
			playCheese2();
		else if (description.equals("Apple"))
			playApple2();
		else if (description.equals("Carrots"))
			playCarrots2();
		else if (description.equals("Biscuits"))
			playBiscuits2();
		else if (description.equals("Bread"))
			playBread2();
		else if (description.equals("Juice"))
			playJuice2();
		else if (description.equals("Chips"))
			playChips2();
		else if (description.equals("Egg"))
			playEgg2();
		else if (description.equals("Bed"))
			playBed2();
		else if (description.equals("Chair"))
			playChair2();
		else if (description.equals("Chest"))
			playChest2();
		else if (description.equals("Computer"))
			playComputer2();
		else if (description.equals("Iron"))
			playIron2();
		else if (description.equals("Lamp"))
			playLamp2();
		else if (description.equals("Table"))
			playTable2();
		else if (description.equals("Animals"))
			playAnimals2();
		else if (description.equals("Ball"))
			playBall2();
		else if (description.equals("Bike"))
			playBike2();
		else if (description.equals("Cars"))
			playCar2();
		else if (description.equals("Doll"))
			playDoll2();
		else if (description.equals("Drum"))
			playDrum2();
		else if (description.equals("Paints"))
			playPaints2();
		else if (description.equals("Train"))
			playTrain2();
		else if (description.equals("Bin"))
			playBin2();
		else if (description.equals("Bowl"))
			playBowl2();
		else if (description.equals("Cutlery"))
			playCutlery2();
		else if (description.equals("Flowers"))
			playFlowers2();
		else if (description.equals("Mirror"))
			playMirror2();
		else if (description.equals("Mug"))
			playMug2();
		else if (description.equals("Saucepan"))
			playSaucepan2();
		else if (description.equals("Torch"))
			playTorch2();
		else if (description.equals("Backpack"))
			playBackpack2();
		else if (description.equals("Hairbrush"))
			playBrush2();
		else if (description.equals("Keys"))
			playKeys2();
		else if (description.equals("Sunglasses"))
			playSunglasses2();
		else if (description.equals("Umbrella"))
			playUmbrella2();
		else if (description.equals("Watch"))
			playWatch2();
		else if (description.equals("Cap"))
			playCap2();
		else if (description.equals("Coat"))
			playCoat2();
		else if (description.equals("Jeans"))
			playJeans2();
		else if (description.equals("Shoes"))
			playShoes2();
		else if (description.equals("Jumper"))
			playJumper2();
		else if (description.equals("Shorts"))
			playShorts2();
		else if (description.equals("Socks"))
			playSocks2();
		else if (description.equals("Tshirt"))
			playTshirt2();
	}
	 
	//the methods below play the appropriate sound file for
	//each of the two possible clues
           public void playCheese1(){ 
           						// Clue files come in pairs: an item's first clue uses an even
           						// index and its second the next odd one, from Cheese at 8 and 9 to
           						// Tshirt at 96 and 97. A new item needs files at 98 and 99 and a
           						// branch in both lookups.
           						playSound(8); 
                   } 
           public void playCheese2(){ 
           						playSound(9); 
                   } 
           public void playApple1(){ 
           						playSound(10); 
                   } 
           public void playApple2(){ 
           						playSound(11); 
                   } 
           public void playBread1(){ 
           						playSound(12); 
                   } 
           public void playBread2(){ 
           						playSound(13); 
                   } 
           public void playCarrots1(){ 
           						playSound(14); 
                   } 
           public void playCarrots2(){ 
           						playSound(15); 
                   } 
           public void playBiscuits1(){ 
           						playSound(16); 
                   } 
           public void playBiscuits2(){ 
           						playSound(17); 
                   } 
           public void playJuice1(){ 
           						playSound(18); 
                   } 
           public void playJuice2(){ 
           						playSound(19); 
                   } 
           public void playChips1(){ 
           						playSound(20); 
                   } 
           public void playChips2(){ 
           						playSound(21); 
                   } 
           public void playEgg1(){ 
           						playSound(22); 
                   } 
           public void playEgg2(){ 
           						playSound(23); 
                   } 
           /**
            * The furniture items use indices 24 to 37, seven pairs from Bed to Table.
            */
           public void playBed1(){ 
           						playSound(24); 
                   } 
           public void playBed2(){ 
           						playSound(25); 
                   } 
           public void playChair1(){ 
           						playSound(26); 
                   } 
           public void playChair2(){ 
           						playSound(27); 
                   } 
           public void playChest1(){ 
           						playSound(28); 
                   } 
           public void playChest2(){ 
           						playSound(29); 
                   } 
           public void playComputer1(){ 
           						playSound(30); 
                   } 
           public void playComputer2(){ 
           						playSound(31); 
                   } 
           public void playIron1(){ 
           						playSound(32); 
                   } 
           public void playIron2(){ 
           						playSound(33); 
                   } 
           public void playLamp1(){ 
           						playSound(34); 
                   } 
           public void playLamp2(){ 
           						playSound(35); 
                   } 
           public void playTable1(){ 
           						playSound(36); 
                   } 
           public void playTable2(){ 
           						playSound(37); 
                   } 
           /**
            * The toys use indices 38 to 53, eight pairs from Animals to Train.
            */
           public void playAnimals1(){ 
           						playSound(38); 
                   } 
           public void playAnimals2(){ 
           						playSound(39); 
                   } 
           public void playBall1(){ 
           						playSound(40); 
                   } 
           public void playBall2(){ 
           						playSound(41); 
                   } 
           public void playBike1(){ 
           						playSound(42); 
                   } 
           public void playBike2(){ 
           						playSound(43);
                   } 
           public void playCar1(){ 
           						playSound(44); 
                   } 
           public void playCar2(){ 
           						playSound(45); 
                   } 
           public void playDoll1(){ 
           						playSound(46); 
                   } 
           public void playDoll2(){ 
           						playSound(47); 
                   } 
           public void playDrum1(){ 
           						playSound(48); 
                   } 
           public void playDrum2(){ 
           						playSound(49); 
                   } 
           public void playPaints1(){ 
           						playSound(50); 
                   } 
          public void playPaints2(){ 
           						playSound(51); 
                   } 
           public void playTrain1(){ 
           						playSound(52); 
                   } 
           public void playTrain2(){ 
           						playSound(53); 
                   } 
           /**
            * The household items use indices 54 to 69, eight pairs from Bin to Torch.
            */
           public void playBin1(){ 
           						playSound(54); 
                   } 
           public void playBin2(){ 
           						playSound(55); 
                   } 
           public void playBowl1(){ 
           						playSound(56); 
                   } 
           public void playBowl2(){ 
           						playSound(57); 
                   } 
           public void playCutlery1(){ 
           						playSound(58); 
                   } 
           public void playCutlery2(){ 
           						playSound(59); 
                   } 
           public void playFlowers1(){ 
           						playSound(60); 
                   } 
           public void playFlowers2(){ 
           						playSound(61); 
                   } 
           public void playMirror1(){ 
           						playSound(62); 
                   } 
           public void playMirror2(){ 
           						playSound(63); 
                   } 
           public void playMug1(){ 
           						playSound(64); 
                   } 
           public void playMug2(){ 
           						playSound(65); 
                   } 
           public void playSaucepan1(){ 
           						playSound(66); 
                   } 
           public void playSaucepan2(){ 
           						playSound(67); 
                   } 
           public void playTorch1(){ 
           						playSound(68); 
                   } 
           public void playTorch2(){ 
           						playSound(69); 
                   } 
           /**
            * The personal items use indices 70 to 81, six pairs from Backpack to Watch.
            */
           public void playBackpack1(){ 
           						playSound(70); 
                   } 
           public void playBackpack2(){ 
           						playSound(71); 
                   } 
           public void playBrush1(){ 
           						playSound(72); 
                   } 
           public void playBrush2(){ 
           						playSound(73); 
                   } 
           public void playKeys1(){ 
           						playSound(74); 
                   } 
           public void playKeys2(){ 
           						playSound(75);
                   } 
           public void playSunglasses1(){ 
           						playSound(76); 
                   } 
           public void playSunglasses2(){ 
           						playSound(77); 
                   } 
           public void playUmbrella1(){ 
           						playSound(78); 
                   } 
           public void playUmbrella2(){ 
           						playSound(79); 
                   } 
           public void playWatch1(){ 
           						playSound(80); 
                   } 
           public void playWatch2(){ 
           						playSound(81); 
                   } 
           /**
            * The clothes use the last indices, 82 to 97, eight pairs from Cap to Tshirt.
            */
           public void playCap1(){ 
           						playSound(82); 
                   } 
           public void playCap2(){ 
           						playSound(83); 
                   } 
           public void playCoat1(){ 
           						playSound(84); 
                   } 
           public void playCoat2(){ 
           						playSound(85); 
                   } 
           public void playJeans1(){ 
           						playSound(86); 
                   } 
           public void playJeans2(){ 
           						playSound(87); 
                   } 
           public void playShoes1(){ 
           						playSound(88); 
                   } 
           public void playShoes2(){ 
           						playSound(89); 
                   } 
           public void playShorts1(){ 
           						playSound(90); 
                   } 
           public void playShorts2(){ 
           						playSound(91); 
                   } 
           public void playSocks1(){ 
           						playSound(92); 
                   } 
           public void playSocks2(){ 
           						playSound(93); 
                   } 
           public void playJumper1(){ 
           						playSound(94); 
                   } 
           public void playJumper2(){ 
           						playSound(95); 
                   } 
           public void playTshirt1(){ 
           						playSound(96); 
                   } 
           public void playTshirt2(){ 
           						playSound(97); 
                   }
           /**
            * These three pairs have no file index and only write a debug message; neither clue
            * lookup calls them.
            */
           public void playVacuum1(){ 
           					new Debug("sound file missing"); 
                   } 
           public void playVacuum2(){ 
           					 new Debug("sound file missing"); 
                   } 
           public void playMobilephone1(){ 
           					 new Debug("sound file missing"); 
                   } 
           public void playMobilephone2(){ 
           					 new Debug("sound file missing"); 
                   } 
   		public void playCamera1(){ 
           					new Debug("sound file missing");  
                   } 
           public void playCamera2(){ 
           					 new Debug("sound file missing"); 
                   } 

	/**
	 * Queues the file at the given index on this class's engine, then sends the engine a "Play
	 * Sequence" action event directly. An index past the end of the file list throws
	 * ArrayIndexOutOfBoundsException before anything is queued.
	 */
	private void playSound(int index1) {
		soundengine.queueFile(theFileNames[index1]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
	
	/**
	 * Both files are queued before a single play action, so one action covers them in argument
	 * order; case 4 of run() uses this with 6 and 7.
	 */
	private void playSound(int index1, int index2) {
		soundengine.queueFile(theFileNames[index1]);
		soundengine.queueFile(theFileNames[index2]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
	
	/**
	 * Same pattern for three files: all three are queued first, then one play action is sent.
	 */
	private void playSound(int index1, int index2, int index3) {
		soundengine.queueFile(theFileNames[index1]);
		soundengine.queueFile(theFileNames[index2]);
		soundengine.queueFile(theFileNames[index3]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
}
