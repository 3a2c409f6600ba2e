/*
 * Plays the spoken clue and error sounds for the search-and-count activity on background threads.
 * The constructor fills shared static state only when it is still null: the first instance, an
 * audio library for DirectoryPaths.searchandcount, its file-name array and a ColCardsSound engine.
 * Later instances reuse all of these. playInstructions and the three error methods set the int
 * field sound and then start a thread on this object, or hand one to Fred. run() then sleeps and
 * switches on that code. For instructions, it maps the item name parsed from a picture path to one
 * fixed index into theFileNames. Cases 0 and 1 set SearchAndCount.theCount.allowselection back to
 * true after a pause.
 */
import java.awt.event.ActionEvent;

public class SearchCountSound implements Runnable {
	
	/**
	 * Holds the first instance ever constructed; later constructions leave it unchanged.
	 */
	public static   SearchCountSound thesound;
	public static AudioFileLibrary soundlibrary;
/**
 * Every fixed index used below, from 4 up to 45, assumes the order in which getFiles returns the
 * library's files.
 */
public static String[] theFileNames;
    public static ColCardsSound soundengine;
public static String currentclue;
/**
 * Selects the branch in run(): 0 is the item clue, and 1, 2 and 3 are the three error sounds. The
 * started thread reads it only after its first sleep, so it must be set before the thread is
 * started.
 */
int sound;

/**
 * Item name parsed by playInstructions and compared by instructionHelper.
 */
String theItem;
public   SearchCountSound() { 

if (thesound==null)  { 
    thesound = this;}

if (soundlibrary==null)
  {soundlibrary = new AudioFileLibrary(DirectoryPaths.searchandcount);}

if (theFileNames==null)
    {theFileNames = soundlibrary.getFiles();}

if (soundengine==null)
 {    soundengine = new ColCardsSound();}

// These constructions are needed so GeneralSound.gensound and CountingSound.thesound exist before
// run() calls them.
new GeneralSound();
new CountingSound();
}


/**
 * Starts a new thread on every call. That thread reads theItem and sound from this object when it
 * reaches them, not when it is created.
 */
public void playInstructions (String thedescription) {
    new Debug("the description is..."+thedescription);
    // Takes the text after the last slash up to the first dot, e.g. "pics/Cheese.gif" gives
    // "Cheese". With no slash the search starts at 0; with no dot, or a dot before the last
    // slash, substring throws.
    this.theItem = thedescription.substring(thedescription.lastIndexOf("/")+1, thedescription.indexOf("."));
    new Debug("the item is..."+this.theItem);
    // Keeps the whole path, for example "pics/Cheese.gif", in a static field even though it is
    // written through this.
    this.currentclue = thedescription;
	this.sound = 0;
        Thread t = new Thread(this);
        t.start();
	}
/**
 * The comparisons are exact and case-sensitive: "Jumper" plays index 44 through playSweaters,
 * while "jumper" or an unknown name plays nothing. In that case run() still re-enables selection.
 */
private void instructionHelper() {
    if (this.theItem.equals("Cheese")) {
        this.playCheese();}

    else if (this.theItem.equals("Apple"))
        {this.playApples();}
    else if (this.theItem.equals("Bread"))
        {this.playBread();}
    else if (this.theItem.equals("Juice"))
        {this.playJuice();}
    else if (this.theItem.equals("Egg"))
        {this.playEggs();}
    else if (this.theItem.equals("Bed"))
        {this.playBeds();}
    else if (this.theItem.equals("Chair"))
        {this.playChairs();}
    else if (this.theItem.equals("Chest"))
        {this.playChests();}
    else if (this.theItem.equals("Computer"))
        { this.playComputers();}
    else if (this.theItem.equals("Iron"))
        {this.playIrons();}
    else if (this.theItem.equals("Lamp"))
        {this.playLamps();}
    else if (this.theItem.equals("Table"))
        {this.playTables();}
    else if (this.theItem.equals("Animal"))
        {this.playAnimals();}
    else if (this.theItem.equals("Ball"))
        {this.playBalls();}
    else if (this.theItem.equals("Bike"))
        { this.playBikes();}
    else if (this.theItem.equals("Car"))
        {this.playCars();}
    else if (this.theItem.equals("Doll"))
        {this.playDolls();}
    else if (this.theItem.equals("Drum"))
        {this.playDrums();}
    else if (this.theItem.equals("Paint"))
        { this.playPaints();}
    else if (this.theItem.equals("Train"))
        {this.playTrains();}
    else if (this.theItem.equals("Bin"))
        {this.playBins();}
    else if (this.theItem.equals("Bowl"))
        {this.playBowls();}
    else if (this.theItem.equals("Fork"))
        {this.playForks();}
    else if (this.theItem.equals("Mirror"))
        { this.playMirrors();}
    else if (this.theItem.equals("Mug"))
        {this.playMugs();}
    else if (this.theItem.equals("Saucepan"))
        {this.playSaucepans();}
    else if (this.theItem.equals("Torch"))
        {this.playTorches();}
    else if (this.theItem.equals("Backpack"))
        { this.playBackpacks();}
    else if (this.theItem.equals("Hairbrush"))
        {this.playBrushes();}
    else if (this.theItem.equals("Sunglasses"))
        {this.playSunglasses();}
    else if (this.theItem.equals("Umbrella"))
        { this.playUmbrellas();}
    else if (this.theItem.equals("Watch"))
        {this.playWatches();}
    else if (this.theItem.equals("Cap"))
        {this.playCaps();}
    else if (this.theItem.equals("Coat"))
        { this.playCoats();}
    else if (this.theItem.equals("Jeans"))
        {this.playJeans();}
    else if (this.theItem.equals("Shoe"))
        {this.playShoes();}
    else if (this.theItem.equals("Shorts"))
        { this.playShorts();}
    else if (this.theItem.equals("Sock"))
        {this.playSocks();}
    else if (this.theItem.equals("Jumper"))
        {this.playSweaters();}
    else if (this.theItem.equals("Tshirt"))
        {this.playTshirts();}


    }

/**
 * Unlike playInstructions, this does not start the thread itself; it passes it to Fred together
 * with the searchandcount directory.
 */
public void playFirstError() {
	this.sound = 1;
        new Fred (new Thread(this),DirectoryPaths.searchandcount);
	Fred.startSwitchThread();
	}

/**
 * Code 2 makes run() play the random add-on error and then index 4 of this activity's library.
 */
public void playSecondError() {
	this.sound = 2;
        new Fred (new Thread(this),DirectoryPaths.searchandcount);
	Fred.startSwitchThread();
	}

/**
 * With the default speeds, the clue path waits 100 + 100 ms, queues the clue and waits 1000 ms
 * more before selection is allowed. An InterruptedException ends the thread silently and skips any
 * remaining steps, including setting allowselection.
 */
public void run()  {

	try { Thread.sleep(SleepSpeeds.onehundred); 
	switch (sound) {
	case 0: 
	Thread.sleep(SleepSpeeds.onehundred);
	this.instructionHelper();
	Thread.sleep(SleepSpeeds.onethousand);
	SearchAndCount.theCount.allowselection = true;
	break;
	case 1: //errorsound 1
	GeneralSound.gensound.playRandomError1();
	Thread.sleep(SleepSpeeds.onethousand);
	SearchAndCount.theCount.allowselection = true;	

	break;
	case 2: //errorsound 2
	GeneralSound.gensound.playRandomError2AddOn();
	Thread.sleep(SleepSpeeds.onehundred);
	// Index 4 comes from this class's own library, not from GeneralSound's.
	this.playSound(4);
	break;	
	
	// Relies on the constructor having created CountingSound, so that CountingSound.thesound
	// exists; this branch leaves allowselection as it is.
	case 3:
	CountingSound.thesound.playThirdError();
	Thread.sleep(SleepSpeeds.twothousand);
	break;
	}
	// Every branch, including an unknown code, ends with a further 3000 ms pause before the thread
	// returns.
	Thread.sleep(SleepSpeeds.threethousand);
	} catch (InterruptedException ie) { }
	}
	/**
	 * Passes the counting directory to Fred, where the first two error methods pass
	 * searchandcount.
	 */
	public void playThirdError() {
	this.sound = 3;
        new Fred (new Thread(this),DirectoryPaths.counting);
	Fred.startSwitchThread();
	}

/**
 * Each item method queues one file. Cheese is index 6 and each following method is one higher, in
 * the same order in which instructionHelper tests the names.
 */
public void playCheese() {
	       this.playSound(6);
	}
	public void playApples() {
	       this.playSound(7);
	}
	public void playBread() {
	       this.playSound(8);
	}
	public void playJuice() {
	       this.playSound(9);
	}
	public void playEggs() {
	       this.playSound(10);
	}
	public void playBeds() {
	       this.playSound(11);
	}
	public void playChairs() {
	       this.playSound(12);
	}
	public void playChests() {
	       this.playSound(13);
	}
	public void playComputers() {
	       this.playSound(14);
	}
	public void playIrons() {
	       this.playSound(15);
	}
	public void playLamps() {
	       this.playSound(16);
	}
	public void playTables() {
	       this.playSound(17);
	}
	public void playAnimals() {
	       this.playSound(18);
	}
	public void playBalls() {
	       this.playSound(19);
	}
	public void playBikes() {
	       this.playSound(20);
	}
	public void playCars() {
	       this.playSound(21);
	}
	public void playDolls() {
	       this.playSound(22);
	}
	public void playDrums() {
	       this.playSound(23);
	}
	public void playPaints() {
	       this.playSound(24);
	}
	public void playTrains() {
	       this.playSound(25);
	}
	public void playBins() {
	       this.playSound(26);
	}
	public void playBowls() {
	       this.playSound(27);
	}
	public void playForks() {
	       this.playSound(28);
	}
	public void playMirrors() {
	       this.playSound(29);
	}
	public void playMugs() {
	       this.playSound(30);
	}
	public void playSaucepans() {
	       this.playSound(31);
	}
	public void playTorches() {
	       this.playSound(32);
	}
	public void playBackpacks() {
	       this.playSound(33);
	}
	public void playBrushes() {
	       this.playSound(34);
	}
	public void playSunglasses() {
	       this.playSound(35);
	}
	public void playUmbrellas() {
	       this.playSound(36);
	}
	public void playWatches() {
	       this.playSound(37);
	}
	public void playCaps() {
	       this.playSound(38);
	}
	public void playCoats() {
	       this.playSound(39);
	}
	public void playJeans() {
	       this.playSound(40);
	}
	public void playShoes() {
	       this.playSound(41);
	}
	public void playShorts() {
	       this.playSound(42);
	}
	public void playSocks() {
	       this.playSound(43);
	}
	public void playSweaters() {
	       this.playSound(44);
	}
	/**
	 * This is the highest index used, so theFileNames needs at least 46 entries or an
	 * ArrayIndexOutOfBoundsException is thrown here.
	 */
	public void playTshirts() {
	       this.playSound(45);
	}
	

/**
 * Queues the file and then triggers playback by passing the engine an ActionEvent with the command
 * "Play Sequence". SoundGUI's buttons drive the engine the same way.
 */
private void playSound (int index1) {
	soundengine.queueFile(theFileNames[index1]);
	soundengine.actionPerformed(new java.awt.event.ActionEvent(this, 1, "Play Sequence"));
	
}

/**
 * Queues both files in argument order before the single play command.
 */
private void playSound (int index1, int index2) {
	soundengine.queueFile(theFileNames[index1]);
	soundengine.queueFile(theFileNames[index2]);
	soundengine.actionPerformed(new java.awt.event.ActionEvent(this, 1, "Play Sequence"));
	
}

/**
 * Queues the three files in argument order and then sends one play command.
 */
private void playSound (int index1, int index2, int index3) {
	soundengine.queueFile(theFileNames[index1]);
	soundengine.queueFile(theFileNames[index2]);
		soundengine.queueFile(theFileNames[index3]);
	soundengine.actionPerformed(new java.awt.event.ActionEvent(this, 1, "Play Sequence"));
	
}

}
