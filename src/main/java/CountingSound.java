/*
 * Plays the counting screen's spoken instructions, error feedback and number words from a file
 * list held in static fields. The public constructor fills each static field only while it is
 * still null, so later instances reuse the first library, file list and engine. Instruction and
 * error calls each start a thread on a fresh private copy that carries the chosen sound number.
 * run then queues files, waits, and for some sounds re-enables selection on the counting screen.
 * Number words queue one file immediately and start playback.
 */
import java.awt.event.ActionEvent;

public class CountingSound
    implements Runnable
{

    public static CountingSound thesound;
    public static AudioFileLibrary soundlibrary;
    public static String theFileNames[];
    public static ColCardsSound soundengine;
    int sound;
    public static boolean playingInstructions = false;

    public CountingSound()
    {
        new Debug2("counting sound class");
        if(thesound == null)
            thesound = this;
        if(soundlibrary == null)
            soundlibrary = new AudioFileLibrary(DirectoryPaths.counting);
        if(theFileNames == null)
            theFileNames = soundlibrary.getFiles();
        if(soundengine == null)
            soundengine = new ColCardsSound();
        new GeneralSound();
    }

    /**
     * A copy for one play thread, holding the sound that thread was started for, so a later play
     * call on the shared object cannot change it.
     */
    private CountingSound(int sound)
    {
        this.sound = sound;
    }

    public void playInstructions()
    {
        new Debug2("counting play instructions");
        playingInstructions = true;
        // The first screen (screencount 0) gets files 0 and 1 and waits SleepSpeeds.sixthousand
        // before selection opens. Later screens get file 0 only.
        if(ScreenLoader.screencount == 0)
            sound = 0;
        else
            sound = 4;
        // Started directly, whereas the error sounds are handed to Fred.
        Thread thread = new Thread(new CountingSound(sound));
        thread.start();
    }

    public void playFirstError()
    {
        sound = 1;
        // The thread is handed to Fred for the counting screen and started through
        // Fred.startSwitchThread.
        new Fred(new Thread(new CountingSound(sound)), DirectoryPaths.counting);
        Fred.startSwitchThread();
    }

    public void playSecondError()
    {
        sound = 2;
        new Fred(new Thread(new CountingSound(sound)), DirectoryPaths.counting);
        Fred.startSwitchThread();
    }

    /**
     * Runs on the copy made for this thread, so it plays the sound that its play call set.
     */
    public void run()
    {
        try
        {
            Thread.sleep(SleepSpeeds.onehundred);
            // Only sounds 0, 1 and 4 set allowselection back to true. After sounds 2 and 3 it
            // stays as the tile press left it.
            switch(sound)
            {
            default:
                break;

            case 0:
                ColCardsSound.soundengine.killQueue();
                playSound(0, 1);
                Thread.sleep(SleepSpeeds.sixthousand);
                Counting.theCount.allowselection = true;
                break;

            case 1:
                GeneralSound.gensound.playRandomError1();
                Thread.sleep(SleepSpeeds.threethousand);
                Counting.theCount.allowselection = true;
                break;

            case 2:
                GeneralSound.gensound.playRandomError2AddOn();
                Thread.sleep(SleepSpeeds.onehundred);
                playSound(4);
                Thread.sleep(SleepSpeeds.fivethousand);
                break;

            case 3:
                playSound(5);
                Thread.sleep(SleepSpeeds.twothousand);
                playSound(6);
                Thread.sleep(SleepSpeeds.threethousand);
                break;

            case 4:
                ColCardsSound.soundengine.killQueue();
                new Debug2("playing instructions..." + ColCardsSound.playing);
                playSound(0);
                Thread.sleep(SleepSpeeds.twothousand);
                Counting.theCount.allowselection = true;
                break;
            }
            // Reached at the end of every case, but an interrupt jumps past it and leaves
            // playingInstructions true.
            playingInstructions = false;
        }
        catch(InterruptedException ie) { }
    }

    public void playThirdError()
    {
        sound = 3;
        new Fred(new Thread(new CountingSound(sound)), DirectoryPaths.counting);
        Fred.startSwitchThread();
    }

    public void playONE()
    {
        // ONE alone clears the queue first, so a count starts afresh, while TWO to TEN append to
        // whatever is already queued.
        ColCardsSound.soundengine.killQueue();
        playSound(7);
    }

    public void playTWO()
    {
        playSound(8);
    }

    public void playTHREE()
    {
        playSound(9);
    }

    public void playFOUR()
    {
        playSound(10);
    }

    public void playFIVE()
    {
        playSound(11);
    }

    public void playSIX()
    {
        playSound(12);
    }

    public void playSEVEN()
    {
        playSound(13);
    }

    public void playEIGHT()
    {
        playSound(14);
    }

    public void playNINE()
    {
        playSound(15);
    }

    public void playTEN()
    {
        playSound(16);
    }

    /**
     * Indices point into theFileNames; the number words ONE..TEN use 7..16.
     */
    private void playSound(int index1)
    {
        // The file is queued before the Play Sequence action is sent, so the engine has it when
        // asked to play.
        soundengine.queueFile(theFileNames[index1]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

    private void playSound(int index1, int index2)
    {
        soundengine.queueFile(theFileNames[index1]);
        soundengine.queueFile(theFileNames[index2]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

    private void playSound(int index1, int index2, int index3)
    {
        soundengine.queueFile(theFileNames[index1]);
        soundengine.queueFile(theFileNames[index2]);
        soundengine.queueFile(theFileNames[index3]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }
}
