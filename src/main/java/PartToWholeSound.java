/*
 * Plays instruction and error sequences from a shared sound library, one new thread per request.
 * The constructor fills the shared statics only on first use: the library for the parttowhole
 * directory, its file name list and the sound engine. Every play method needs these, so a
 * constructor call must come first. Each play method starts a thread on a private copy carrying a
 * code from 0 to 3. run waits briefly, queues files on the shared engine and fires a "Play
 * Sequence" action. For codes 0 to 2 it then waits and sets PartToWhole.allowselection to true,
 * and code 0 also sets it to false while the instructions play.
 */
import java.awt.event.ActionEvent;
import java.util.Random;

/**
 * Plays instruction and error sound sequences on a fresh thread per call. Each thread runs a copy
 * whose sound field tells run which sequence to play.
 */
public class PartToWholeSound implements Runnable{

	public static PartToWholeSound thesound;
	public static AudioFileLibrary soundlibrary;
	public static String[] theFileNames;
	public static ColCardsSound soundengine;
        
	/**
	 * Sequence code: 0 instructions, 1 first error, 2 second error, 3 third error.
	 */
	int sound;
        
	public PartToWholeSound(){
            if(thesound==null) thesound = this;
            if(soundlibrary==null) soundlibrary = new AudioFileLibrary(DirectoryPaths.parttowhole);
            if(theFileNames==null) theFileNames = soundlibrary.getFiles();
            // Throws ArrayIndexOutOfBoundsException if the library returns no files.
            new Debug("sound library " + theFileNames[0]);
            if(soundengine==null) soundengine = new ColCardsSound();
            new GeneralSound();
	}

	// a copy for one play thread, holding the sound it was started for
	private PartToWholeSound(int sound){
            this.sound = sound;
	}

	public void run(){
            /*
            Used for playing instruction and error sounds
            */

            try{
                Thread.sleep(SleepSpeeds.onehundred);
                switch(sound){
                    case 0:
                        PartToWhole.allowselection=false;
                        //play instruction sounds
                        Random rand = new Random();
                        // offset is 4 or 5, and a coin of 1 replaces it with 2, so the third
                        // queued file is 2 half the time and 4 or 5 a quarter each; for example
                        // nextInt giving 1 and a coin of 0 queues files 0, 1, 5, 3.
                        int offset = rand.nextInt(2);
                        offset+=4;
                        
                        Random rand2 = new Random();
                        int coin = rand2.nextInt(2);
                        int soundtoplay = offset;
                        if(coin==1){
                            soundtoplay=2;
                        }
                        playSound(0,1,soundtoplay,3);
                        Thread.sleep(SleepSpeeds.seventhousand);
                        PartToWhole.allowselection=true;
                        break;
                        
                    case 1:
                        GeneralSound.gensound.playRandomError1();
                        Thread.sleep(SleepSpeeds.threethousand);
                        PartToWhole.allowselection=true;
                        break;
                    case 2:
                        playSound(7);
                        Thread.sleep(SleepSpeeds.threethousand);
                        PartToWhole.allowselection=true;
                        break;
                    case 3:
                        // Unlike the other codes, this one does not change allowselection
                        // afterwards.
                        playSound(9,10);
                        break;
        
                }
            }catch(InterruptedException ie){};
	}

	public void playInstructions(){
		// Only the instructions clear the queue first; the error methods queue on top of whatever
		// is pending.
		soundengine.killQueue();
		sound=0;
		// The copy carries the code into its own thread, so calls made close together do not
		// overwrite each other's code.
		Thread t = new Thread(new PartToWholeSound(sound));
		t.start();
	}

	public void playFirstError(){
		sound=1;
		Thread t = new Thread(new PartToWholeSound(sound));
		t.start();
	}

	public void playSecondError(){
		sound=2;
		Thread t = new Thread(new PartToWholeSound(sound));
		t.start();
	}
	public void playThirdError(){
		sound=3;
		Thread t = new Thread(new PartToWholeSound(sound));
		t.start();
	}


	/**
	 * Each overload queues the given file indexes in order and then fires one play action for the
	 * whole sequence.
	 */
	private void playSound(int index1){
            soundengine.queueFile(theFileNames[index1]);
            soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
	}
	
	private void playSound(int index1,int index2){
            soundengine.queueFile(theFileNames[index1]);
            soundengine.queueFile(theFileNames[index2]);
            soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
	}

	private void playSound(int index1,int index2,int index3){
            soundengine.queueFile(theFileNames[index1]);
            soundengine.queueFile(theFileNames[index2]);
            soundengine.queueFile(theFileNames[index3]);
            soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
	}

	private void playSound(int index1,int index2,int index3,int index4){
            soundengine.queueFile(theFileNames[index1]);
            soundengine.queueFile(theFileNames[index2]);
            soundengine.queueFile(theFileNames[index3]);
            soundengine.queueFile(theFileNames[index4]);
            soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
	}

}
