/*
 * Plays the spoken feedback for the add-on activity on background threads. Each play method sets
 * AddOn.allowselection to false, stores a case number in sound and starts a new thread on this
 * object. run waits briefly and follows the matching branch: it queues files by position from the
 * shared addon directory list onto the shared ColCardsSound engine, or asks GeneralSound for a
 * congratulation or error phrase. It then sleeps a fixed time and sets allowselection back to
 * true. The library, the file list, the engine and the first instance are static and are created
 * only by the first constructor call.
 */
import java.awt.event.ActionEvent;
import java.util.Random;

public class AddOnSound implements Runnable{
	
	public static AddOnSound addonsound = null;
	public static AudioFileLibrary soundlibrary = null;
	/**
	 * Names come from the library's getFiles, and run reads them by position up to index 31, so
	 * every branch can reach its file only if the directory yields at least 32 names.
	 */
	public static String[] addonFileNames = null;
	public static ColCardsSound soundengine;
	/**
	 * The branch number that run reads; each play method writes it just before starting the
	 * thread.
	 */
	int sound;
	
	public AddOnSound(){
		if (addonsound == null) addonsound = this;
		if (soundlibrary == null) soundlibrary = new AudioFileLibrary(DirectoryPaths.addon);
		if (addonFileNames == null) addonFileNames = soundlibrary.getFiles();
		// This reads entry 0, so an empty directory listing fails here with
		// ArrayIndexOutOfBoundsException.
		new Debug("sound library "+addonFileNames[0]);
		if (soundengine == null) soundengine = new ColCardsSound();
		new GeneralSound();
	}
	
	public void run(){
		// If any sleep is interrupted, the exception is swallowed and the branch stops early, so
		// AddOn.allowselection stays false.
		try{
			Thread.sleep(SleepSpeeds.onehundred);
			switch (sound){
			case (0):  	//instructions
				// Only this branch calls killQueue, and it calls it on the engine held statically
				// by ColCardsSound rather than on this class's soundengine field.
				ColCardsSound.soundengine.killQueue();
				soundengine.queueFile(addonFileNames[0]);						  
				soundengine.queueFile(addonFileNames[2]);
				soundengine.queueFile(addonFileNames[3]);
				soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
				Thread.sleep(SleepSpeeds.tenthousand);
				AddOn.allowselection = true;
			break;
			case (1): 
				GeneralSound.gensound.playRandomCongratulation();
				soundengine.queueFile(addonFileNames[5]);
				soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
				Thread.sleep(SleepSpeeds.twothousand);
				AddOn.allowselection = true;
				break;
			case (2): 
				GeneralSound.gensound.playRandomCongratulation();
				Thread.sleep(SleepSpeeds.onethousand);
				AddOn.allowselection = true;
				break;
			case (3): 
				GeneralSound.gensound.playRandomCongratulation();
				Thread.sleep(SleepSpeeds.onethousand);
				AddOn.allowselection = true;
				break;
			case (4):
				GeneralSound.gensound.playRandomCongratulation();
				Thread.sleep(SleepSpeeds.onethousand);
				AddOn.allowselection = true;
				break;
			case (5):
				GeneralSound.gensound.playRandomError1AddOn();
				int n=0;
				Random r = new Random();
				// n is 0, 1 or 2 and maps to file 10, 19 or 20; for example, n = 1 queues
				// addonFileNames[19]. The starting value m = 10 is overwritten for every possible
				// n.
				n = r.nextInt(3);
				int m = 10;
				switch (n){
					case(0):   m=10;    break;
					case(1):   m=19;	break;
					case(2):   m=20;	break;
				}
				Thread.sleep(SleepSpeeds.onehundred);
				new Debug2("the value of n is [10/19/20] : "+n);
				soundengine.queueFile(addonFileNames[m]);
				soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
				Thread.sleep(SleepSpeeds.fourthousand);
				AddOn.allowselection = true;
				break;
			case(6):
				GeneralSound.gensound.playRandomError2AddOn();
				Thread.sleep(SleepSpeeds.onehundred);
				r = new Random();
				n = r.nextInt(3);
				// The category string picks the files: food uses 13/24/25, toys 14/26/27, clothes
				// 15/28/29 and furniture 16/30/31, with n choosing among the three as in the
				// first-wrong case. Any other category queues nothing, but the play event is still
				// sent and selection is still re-enabled.
				if (AddOn.addon.addoncategory.equals("food")){
					m = 13;
					switch (n){
						case (0):	m=13;  break;
						case (1):	m=24;  break;
						case (2):	m=25;  break;
					}
					soundengine.queueFile(addonFileNames[m]);
				}else if (AddOn.addon.addoncategory.equals("toys")){
					m = 14;
					switch (n){
						case (0):	m=14;  break;
						case (1):	m=26;  break;
						case (2):	m=27;  break;
					}
					soundengine.queueFile(addonFileNames[m]);
				}else if (AddOn.addon.addoncategory.equals("clothes")){
					m = 15;
					switch (n){
						case (0):	m=15;  break;
						case (1):	m=28;  break;
						case (2):	m=29;  break;
					}
					soundengine.queueFile(addonFileNames[m]);
				}else if (AddOn.addon.addoncategory.equals("furniture")){
					m = 16;
					switch (n){
						case (0):	m=16;  break;
						case (1):	m=30;  break;
						case (2):	m=31;  break;
					}
					soundengine.queueFile(addonFileNames[m]);
				}
				soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
				Thread.sleep(SleepSpeeds.fourthousand);
				AddOn.allowselection = true;
				break;
			case(7):
				r = new Random();
				// n from 0 to 4 picks file 17, 18, 21, 22 or 23; for example, n = 2 gives
				// addonFileNames[21].
				n = r.nextInt(5);
				m = 17;
				switch (n){
					case(0): m = 17;  break;
					case(1): m = 18;  break;
					case(2): m = 21;  break;
					case(3): m = 22;  break;
					case(4): m = 23;  break;
				}
				soundengine.queueFile(addonFileNames[m]);
				soundengine.actionPerformed(new ActionEvent(this,1,"Play Sequence"));
				Thread.sleep(SleepSpeeds.twothousand);
				AddOn.allowselection = true;
				break;
			}
		}catch(InterruptedException IE){};
	}
	
	public void playInstructions(){
		AddOn.allowselection = false;
		sound = 0;
		Thread t = new Thread(this);
		t.start();
	}
	public void playFirstCorrectPos(){
		AddOn.allowselection = false;
		sound = 1;
		Thread t = new Thread(this);
		t.start();
	}
	public void playSecondCorrectPos(){
		AddOn.allowselection = false;
		sound = 2;
		Thread t = new Thread(this);
		t.start();
	}
	public void playThirdCorrectPos(){
		AddOn.allowselection = false;
		sound = 3;
		Thread t = new Thread(this);
		t.start();
	}
	public void playCorrectlyBinned(){
		AddOn.allowselection = false;
		sound = 4;
		Thread t = new Thread(this);
		t.start();
	}
	public void playFirstWrong(){
		AddOn.allowselection = false;
		sound = 5;
		Thread t = new Thread(this);
		t.start();
	}
	public void playSecondWrong(){
		AddOn.allowselection = false;
		sound = 6;
		Thread t = new Thread(this);
		t.start();
	}
	public void playThirdWrong(){
		AddOn.allowselection = false;
		sound = 7;
		Thread t = new Thread(this);
		t.start();
	}
}
