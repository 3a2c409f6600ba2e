import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays the stream ColCardsSound holds through a SourceDataLine, each start() on a new thread, and
 * frees the queue when the sound ends or cannot be played.
 */
public class Play
{
	private volatile Thread player;

	public void start()
	{
		// The stream is taken on the caller's thread, before the new player thread starts.
		AudioInputStream ais = ColCardsSound.soundengine.getAudioInputStream();
		(player = new Thread(() -> play(ais))).start();
	}

	/**
	 * The playing thread sees at its next write that it is no longer the player and ends without
	 * touching the playing flag, which may already belong to the next sound.
	 */
	public void stop()
	{
		player = null;
	}

	private void play(AudioInputStream ais)
	{
		// try-with-resources closes the stream on every path, including a failed line.
		try (ais)
		{
			AudioFormat format = ais.getFormat();
			SourceDataLine line = AudioSystem.getSourceDataLine(format);
			line.open(format);
			line.start();
			byte[] buffer = new byte[1024];
			// Ends at the end of the stream, or as soon as stop or a newer start replaces this
			// thread as player.
			for (int n; player == Thread.currentThread() && (n = ais.read(buffer)) > 0;)
				line.write(buffer, 0, n);
			// Only a sound still playing is drained. A stopped one is cut off without waiting for
			// buffered audio.
			if (player == Thread.currentThread()) line.drain();
			line.close();
		}
		catch (Exception e)
		{
			ColCardsSound.soundengine.error("" + e);
		}
		// Only the current player clears the flag. A replaced thread leaves it to its successor.
		if (player == Thread.currentThread()) ColCardsSound.soundengine.setIsNotPlaying();
	}
}
