import java.awt.event.ActionEvent;
import java.util.Random;

/**
 * Plays the Picture to Picture instructions and error sounds on a fresh thread per call; the sound
 * field tells run which one. The instructions queue clip 0 and one of clips 1 to 5 at random; the
 * third error plays clips 10 and 11.
 */
public class PictureToPictureSound implements Runnable{

	public static PictureToPictureSound thesound;
	public static AudioFileLibrary soundlibrary;
	public static String[] theFileNames;
	public static ColCardsSound soundengine;

	int sound;

	/**
	 * Only the first instance becomes thesound. The library, file list and engine are built once
	 * and shared by every later instance.
	 */
	public PictureToPictureSound(){
            if(thesound==null) thesound = this;
            if(soundlibrary==null) soundlibrary = new AudioFileLibrary(DirectoryPaths.pictopic);
            if(theFileNames==null) theFileNames = soundlibrary.getFiles();
            // The library must list at least one file, or this line throws.
            new Debug("sound library " + theFileNames[0]);
            if(soundengine==null) soundengine = new ColCardsSound();
            new GeneralSound();
	}

	/**
	 * Selection stays blocked while the instructions play and is reopened after a fixed wait, as
	 * it is after the first and second error; the third error leaves it to ScreenLoader.
	 */
	public void run(){
            try{
                Thread.sleep(SleepSpeeds.onehundred);
                switch(sound){
                    case 0:
                        // nextInt(5) gives 0 to 4, so the second clip is one of 1 to 5.
                        playSound(0, 1 + new Random().nextInt(5));
                        Thread.sleep(SleepSpeeds.fourthousand);
                        PictureToPicture.allowselection = true;
                        break;
                    case 1:
                        GeneralSound.gensound.playRandomError1();
                        Thread.sleep(SleepSpeeds.threethousand);
                        PictureToPicture.allowselection = true;
                        break;
                    case 2:
                        GeneralSound.gensound.playRandomError2();
                        Thread.sleep(SleepSpeeds.threethousand);
                        PictureToPicture.allowselection = true;
                        break;
                    case 3:
                        // The third error does not reopen selection here.
                        playSound(10, 11);
                        break;
                }
            }catch(InterruptedException ie){}
	}

	public void playInstructions(){
            // Drops anything still queued, so the instructions do not wait behind it. Selection
            // stays off until run reopens it.
            soundengine.killQueue();
            PictureToPicture.allowselection = false;
            play(0);
	}

	public void playFirstError(){play(1);}

	public void playSecondError(){play(2);}

	public void playThirdError(){play(3);}

	private void play(int sound){
            this.sound = sound;
            new Thread(this).start();
	}

	/**
	 * Files are queued in the order given, then played as one sequence.
	 */
	private void playSound(int... index){
            for(int i : index) soundengine.queueFile(theFileNames[i]);
            soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
	}

}
