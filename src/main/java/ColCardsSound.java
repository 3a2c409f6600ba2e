import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Plays queued audio files one at a time; queue, stream and playing flag are static, so every
 * instance shares them.
 */
public class ColCardsSound implements ActionListener
{
	public static ColCardsSound soundengine;
	private static AudioInputStream ais = null;
	private Thread thisThread;
	private Play play;
	public static boolean playing = false;
	private static Vector fileQueue = new Vector();
	
	private static SoundStatus statusguru;
	private static String [] filenames;
	
	public ColCardsSound(){
		if(soundengine==null)
			soundengine = this;
		if(statusguru==null)
			statusguru = new SoundStatus(this);
		if(playing!=true)
			action("Ready");
		play = new Play();
	}

	
	
	public synchronized void queueFile(String filename){
		fileQueue.addElement(filename);
	}
	
	public void setIsPlaying(){
		playing = true;
	}
	
	public void setIsNotPlaying(){
		playing = false;
	}

	public void setAudioInputStream( AudioInputStream ais ){
		this.ais = ais;
	}

	public AudioInputStream getAudioInputStream(){
		return ais;
	}




	public synchronized void action( String msg ){
		statusguru.action( msg );
	}



	public void error( String msg ){
		statusguru.error( msg );
	}




	// starts a new thread for playback
	private synchronized void startPlayer(){

		playing = true;
		// Play is created once in the constructor; whether start can run again depends on Play.
		play.start();

	}



	// stops the current thread
	public synchronized void stopPlayer(){
	
		playing = false;
		play.stop();
	
	}
	
	public void killQueue(){
		// Replaces rather than clears, so a running QueueSound sees the new empty vector on its
		// next check.
		fileQueue = new Vector();
	}


	public void actionPerformed( ActionEvent ae ){
		if( "Play Sequence".equals(ae.getActionCommand()) ){
			playSoundSequence();
		}//if()

	}//actionPerformed()
	

	private synchronized void playSoundSequence(){
		QueueSound q = new QueueSound();
		Thread t = new Thread( q );
		t.start();
	}

 	
 	// plays the queued files one after another, waiting while a sound is playing
 	private class QueueSound implements Runnable
 	{
 		/**
 		 * Busy-waits in 500 ms steps while a sound is playing; the loop tries again after each wait.
 		 */
 		public void run(){
 			while (!fileQueue.isEmpty())
 			{
 				// through the first engine, so the queue threads of all engines take turns
 				boolean success = soundengine.playSound();
 				if (!success)
 				{
 					try
 					{
 						Thread.sleep(500);
 					}
 					catch (InterruptedException iex)
 					{
 						new Debug(""+iex);
 					}
 				}
 			}
 		}
 		
 	}

 	private synchronized boolean playSound()
 	{
 		if (! playing ){
 			try{
 				// The file leaves the queue before it is loaded, so one that cannot be loaded is dropped,
 				// and the previous stream is not played again.
 				String filename = (String)fileQueue.firstElement();
 				fileQueue.removeElementAt(0);
 				setAudioInputStream(AudioSystem.getAudioInputStream(new File(filename)));
 			}
 			catch( Exception e){
	 			new Debug("exception: "+e);
	 			return true;
	 	 	}
 			startPlayer();
 			return true;
 		} else {
 			return false;
 		}
 	}

}
