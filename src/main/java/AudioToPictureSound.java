/*
 * Plays the spoken prompts for the picture-choosing activity: full instructions with a clue, the
 * clue alone, error feedback, and a repeated clue. Each public play method records the request on
 * the shared instance and starts a thread on a copy, and run() queues file names from the shared
 * library list into the shared engine. After a pause, most requests set
 * AudioToPicture.allowselection to true so a choice can be made once the speech has had time to
 * play. The public constructor must run before any playback, since it fills the static library,
 * file list and engine.
 */
import java.awt.event.ActionEvent;
import java.util.Random;

/**
 * Plays spoken prompts on a fresh thread per request; each thread runs a copy whose sound field
 * picks the sequence run() plays, so a second call before a thread reads it changes nothing.
 */
public class AudioToPictureSound implements Runnable{
	
	/**
	 * The first instance built; later constructors leave it unchanged.
	 */
	public static AudioToPictureSound thesound;
	public static AudioFileLibrary soundlibrary;
	public static String[] theFileNames;
	public static ColCardsSound soundengine;
	public static int currentclue = 0;
	/**
	 * Static, so all instances and copies share one clue; run() reads it when it plays.
	 */
	private static String clue;
	/**
	 * Library indexes of the recordings played before and after the clue in the full instructions;
	 * playInstructions sets them to 0 and 1.
	 */
	private int firstrun;
	private int secondrun;
	
	public int sound = 0;
	//0 - run first
	//1 - run first clue
	//2 - first error
	//3 - second error
	//4 - third error and target selection
	//5 - repeat clue
	
	public AudioToPictureSound(){
		
		if(thesound==null)
			thesound = this;
		
		if(soundlibrary==null)
			soundlibrary = new AudioFileLibrary(DirectoryPaths.audiotopic);
		
		if(theFileNames==null)
			theFileNames = soundlibrary.getFiles();
		
		// Indexes the file list at once, so a library that lists no files throws here.
		new Debug("sound library "+theFileNames[0]);
		
		if(soundengine==null)
			soundengine = new ColCardsSound();
		
		new GeneralSound();
		
	}
	
	// a copy for one play thread, holding the request it was started for
	private AudioToPictureSound(AudioToPictureSound from){
		sound = from.sound;
		firstrun = from.firstrun;
		secondrun = from.secondrun;
	}
	
	public void playInstructions(String clue){
		this.clue = clue;
		firstrun = 0;
		secondrun = 1;
		sound = 0;
		// The copy carries sound, firstrun and secondrun, so the thread plays this request even if
		// another call changes these fields first.
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	public void playInstructionsNotFirstRun(String clue){
		this.clue = clue;
		sound = 1;
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	public void run(){
		// Every request first waits SleepSpeeds.onehundred; an interrupt during any sleep outside
		// the inner try blocks ends the thread silently and leaves allowselection as it was.
		try{Thread.sleep(SleepSpeeds.onehundred);
		switch(sound){
		// Plays recording firstrun, the clue, then recording secondrun; each call only queues a
		// file and starts the engine's own play thread, so the short sleeps here space the
		// requests but do not wait for playback.
		case 0: playSound(firstrun);
				try{Thread.sleep(SleepSpeeds.onehundred);}catch(Exception e){}
				playFirstClue(clue);
				try{Thread.sleep(SleepSpeeds.onehundred);}catch(Exception e){}
				playSound(secondrun);	
				// The longer wait gives the three recordings time to play before selection is
				// allowed again.
				Thread.sleep(SleepSpeeds.fourthousand);
				AudioToPicture.allowselection = true;
				break;
					
		case 1: playFirstClue(clue);
				Thread.sleep(SleepSpeeds.onethousand);
				AudioToPicture.allowselection = true;
				break;
				
		case 2: GeneralSound.gensound.playRandomError1();
				Thread.sleep(SleepSpeeds.threethousand);
				AudioToPicture.allowselection = true;
				break;
		
		case 3: GeneralSound.gensound.playRandomError2();
				Thread.sleep(SleepSpeeds.threethousand);
				AudioToPicture.allowselection = true;
				break;
				
		// Plays recordings 5 and 6 and, unlike the other cases, leaves allowselection unchanged.
		case 4: playSound(5,6);
				Thread.sleep(SleepSpeeds.threethousand);
				break;
		// Blocks selection, then starts another thread for request 1, which replays the clue and
		// sets allowselection back to true after its own pause.
		case 5: AudioToPicture.allowselection = false;
				playInstructionsNotFirstRun(clue);
				Thread.sleep(SleepSpeeds.twothousand);
				AudioToPicture.allowselection = true;
				break;
		}}catch (InterruptedException e){
			
		}
	}
	
	public void playFirstError(){
		sound = 2;
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	public void playSecondError(){
		sound = 3;
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	public void playThirdError(){
		sound = 4;
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	public void repeatClue(){
		sound = 5;
		Thread t = new Thread(new AudioToPictureSound(this)); t.start();
	}
	
	/**
	 * Maps an item word to its play method with case-sensitive matches; a word with no branch
	 * plays nothing. Every word in the AudioToPictureImages arrays has a branch.
	 */
	public void playFirstClue(String description){	
		new Debug(">> "+description);
		if(description.equals("Jeans"))
			playJeans();
		else if(description.equals("Shoes"))
			playShoes();
		else if(description.equals("Tshirt"))
			playTshirt();
		else if(description.equals("Jumper"))
			playJumper();
		else if(description.equals("Cap"))
			playCap();
		else if(description.equals("Shorts"))
			playShorts();
		else if(description.equals("Coat"))
			playCoat();
		else if(description.equals("Socks"))
			playSocks();
		
		else if(description.equals("Carrots"))
			playCarrots();
		else if(description.equals("Apple"))
			playApple();
		else if(description.equals("Biscuits"))
			playBiscuits();
		else if(description.equals("Cheese"))
			playCheese();
		else if(description.equals("Chips"))
			playChips();
		else if(description.equals("Egg"))
			playEgg();
		else if(description.equals("Juice"))
			playJuice();
		else if(description.equals("Bread"))
			playBread();
		
		else if(description.equals("Ball"))
			playBall();
		else if(description.equals("Train"))
			playTrain();
		else if(description.equals("Animals"))
			playAnimals();
		else if(description.equals("Cars"))
			playCars();
		else if(description.equals("Doll"))
			playDoll();
		else if(description.equals("Paints"))
			playPaints();
		else if(description.equals("Drum"))
			playDrum();
		else if(description.equals("Bike"))
			playBike();
		
		else if(description.equals("Bed"))
			playBed();
		else if(description.equals("Chair"))
			playChair();
		else if(description.equals("Computer"))
			playComputer();
		else if(description.equals("Iron"))
			playIron();
		else if(description.equals("Lamp"))
			playLamp();
		else if(description.equals("Table"))
			playTable();
		else if(description.equals("Chest"))
			playChest();
		
		else if(description.equals("Mirror"))
			playMirror();
		else if(description.equals("Torch"))
			playTorch();
		else if(description.equals("Cutlery"))
			playCutlery();
		else if(description.equals("Mug"))
			playMug();
		else if(description.equals("Bowl"))
			playBowl();
		
		else if(description.equals("Saucepan"))
			playSaucepan();
		else if(description.equals("Bin"))
			playBin();
		else if(description.equals("Flowers"))
			playFlowers();
		
		else if(description.equals("Hairbrush"))
			playHairbrush();
		else if(description.equals("Sunglasses"))
			playSunglasses();
		else if(description.equals("Keys"))
			playKeys();
		else if(description.equals("Backpack"))
			playBackpack();
		else if(description.equals("Umbrella"))
			playUmbrella();
		else if(description.equals("Watch"))
			playWatch();
		
	}

	/**
	 * Each item has two recordings, k from 7 to 51 and k+45 from 52 to 96, numbered in the order
	 * of these methods; playRandSound picks one of them.
	 */
	public void playJeans(){playRandSound(7,52);}
	public void playShoes(){playRandSound(8,53);}
	public void playTshirt(){playRandSound(9,54);}
	public void playJumper(){playRandSound(10,55);}
	public void playCap(){playRandSound(11,56);}
	public void playShorts(){playRandSound(12,57);}
	public void playCoat(){playRandSound(13,58);}
	public void playSocks(){playRandSound(14,59);}
	
	public void playCarrots(){playRandSound(15,60);}
	public void playApple(){playRandSound(16,61);}
	public void playBiscuits(){playRandSound(17,62);}
	public void playCheese(){playRandSound(18,63);}
	public void playChips(){playRandSound(19,64);}
	public void playEgg(){playRandSound(20,65);}
	public void playJuice(){playRandSound(21,66);}
	public void playBread(){playRandSound(22,67);}
	
	public void playBall(){playRandSound(23,68);}
	public void playTrain(){playRandSound(24,69);}
	public void playAnimals(){playRandSound(25,70);}
	public void playCars(){playRandSound(26,71);}
	public void playDoll(){playRandSound(27,72);}
	public void playPaints(){playRandSound(28,73);}
	public void playDrum(){playRandSound(29,74);}
	public void playBike(){playRandSound(30,75);}

	public void playBed(){playRandSound(31,76);}
	public void playChair(){playRandSound(32,77);}
	public void playComputer(){playRandSound(33,78);}
	public void playIron(){playRandSound(34,79);}
	public void playLamp(){playRandSound(35,80);}
	public void playTable(){playRandSound(36,81);}
	public void playChest(){playRandSound(37,82);}
	
	public void playMirror(){playRandSound(38,83);}
	public void playTorch(){playRandSound(39,84);}
	public void playCutlery(){playRandSound(40,85);}
	public void playFlowers(){playRandSound(41,86);}
	public void playMug(){playRandSound(42,87);}
	public void playBowl(){playRandSound(43,88);}

	public void playSaucepan(){playRandSound(44,89);}
	public void playBin(){playRandSound(45,90);}
	
	public void playHairbrush(){playRandSound(46,91);}
	public void playSunglasses(){playRandSound(47,92);}
	public void playKeys(){playRandSound(48,93);}
	public void playBackpack(){playRandSound(49,94);}
	public void playUmbrella(){playRandSound(50,95);}
	public void playWatch(){playRandSound(51,96);}
	
	// plays one of the two recordings, chosen at random
	private void playRandSound(int index1,int index2){
		Random r = new Random();
		// nextInt(2) returns 0 or 1, so exactly one file is queued; for Egg, 0 queues file 20 and
		// 1 queues file 65.
		int n = r.nextInt(2);
		if(n==0)
			soundengine.queueFile(theFileNames[index1]);
		if(n==1)
			soundengine.queueFile(theFileNames[index2]); 
	
		// The "Play Sequence" command makes the engine start a thread that plays everything queued
		// so far, one file at a time.
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
	
	private void playSound(int index1){
		soundengine.queueFile(theFileNames[index1]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
	
	private void playSound(int index1,int index2){
		// Both files are queued before playback starts, so they play back to back in this order.
		soundengine.queueFile(theFileNames[index1]);
		soundengine.queueFile(theFileNames[index2]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
	
	private void playSound(int index1,int index2,int index3){
		soundengine.queueFile(theFileNames[index1]);
		soundengine.queueFile(theFileNames[index2]);
		soundengine.queueFile(theFileNames[index3]);
		soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
	}
}
