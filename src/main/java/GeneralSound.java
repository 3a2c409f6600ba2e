/*
 * Plays spoken praise, prompts and error feedback from the "General" audio library, often picking
 * a clip at random for variety. Every public method ends in one of the private playSound
 * overloads. These queue file names from the library's list on a sound engine and then send it a
 * "Play Sequence" action, so the queued clips play in order. The library, its file list and the
 * engine sit in static fields filled by the constructor only while still null, so all instances
 * share them.
 */
import java.awt.event.ActionEvent;
import java.util.Random;

public class GeneralSound {
    /**
     * Set to the first instance built; later instances never replace it.
     */
    public static GeneralSound gensound;
    public static AudioFileLibrary generalsounds;
    public static String[] generalFileNames;
    public static ColCardsSound soundengine;

    public GeneralSound() {
        // Each static is assigned only while it is null, so building a second GeneralSound neither
        // reloads the library nor creates a second engine.
        if (gensound == null) gensound = this;
        if (generalsounds == null) generalsounds = new AudioFileLibrary("General");
        if (generalFileNames == null) generalFileNames = generalsounds.getFiles();
        if (soundengine == null) soundengine = new ColCardsSound();
    }
    
    public void playWellDone() {
        // The number is a position in the file list the library returns; a value past the end of
        // that list throws ArrayIndexOutOfBoundsException.
        playSound(0);
        new Debug2("well done");
    }
    
    public void playCongratulations() {
        playSound(1);
        new Debug2("congratulations");
    }
    
    public void playExcellent() {
        playSound(2);
        new Debug2("excellent");
    }
    
    public void playGreat() {
        playSound(3);
        new Debug2("great");
    }
    
    public void playBrilliant() {
        playSound(4);
        new Debug2("brilliant");
    }
    
    public void playThatsRight() {
        playSound(19);
        new Debug2("thats right");
    }
    
    public void playGood() {
        playSound(20);
        new Debug2("good");
    }
    
    public void playRandomCongratulation() {
        // n is 1 to 7, one for each phrase, so each comes up as often as the others.
        Random r = new Random();
        int n = r.nextInt(7) + 1;
        switch (n) {
            case 1 : playWellDone(); break;
            case 2 : playCongratulations(); break;
            case 3 : playExcellent(); break;
            case 4 : playGreat(); break;
            case 5 : playBrilliant(); break;
            case 6 : playThatsRight(); break;
            case 7 : playGood(); break;
            default : playWellDone(); break;
        }
    }
    
    public void playRightFirstTimeHaveAnotherGo() {
        playSound(22);
    }
    
    public void playRandomNowTryNext() {
        Random r = new Random();
        // The five outcomes map to clips 5, 6, 7, 8 and 21, each with a one in five chance.
        int n = r.nextInt(5);
        switch (n) {
            case 0 : playSound(5); break;
            case 1 : playSound(6); break;
            case 2 : playSound(7); break;
            case 3 : playSound(8); break;
            case 4 : playSound(21); break;
        }
    }
    
    public void playRandomNotQuiteRight() {
        // Two independent draws pick a clip pair: the main clip is 9 or 10 and the follow-up is 11
        // or 12, giving four equally likely combinations; for example m = 0 and n = 1 gives s = 11
        // and plays clip 10 then clip 11.
        int s = 0;
        Random r2 = new Random(); //this part explains what to do
        int m = r2.nextInt(2);
        if (m == 0) s = 11;
        else s = 12;
        Random r = new Random();
        int n = r.nextInt(2);
        switch (n) {
            case 0 : playSound(9, s); break;
            case 1 : playSound(10, s); break;
        }
        new Debug2("sound "+n+" add on "+s);
    }
    
    public void playRandomError1() {
        // Behaves exactly like playRandomNotQuiteRight; only the name differs.
        playRandomNotQuiteRight();
    }
    
    public void playRandomError2() {
        // Clip 30 is always queued after the chosen clip from 25 to 29, so every variant ends with
        // the same closing clip.
        Random r = new Random();
        int n = r.nextInt(5);
        new Debug2("error 2: "+n);
        switch (n) {
            case 0 : playSound(25, 30); break;
            case 1 : playSound(26, 30); break;
            case 2 : playSound(27, 30); break;
            case 3 : playSound(28, 30); break;
            case 4 : playSound(29, 30); break;
        }
    }
    
    /**
     * Same draw as playRandomError2 but without the trailing clip 30.
     */
    public void playRandomError2AddOn() {
        // nextInt(5) gives 0 to 4, one for each of the five error clips.
        Random r = new Random();
        int n = r.nextInt(5);
        switch (n) {
            case 0 : playSound(25); break;
            case 1 : playSound(26); break;
            case 2 : playSound(27); break;
            case 3 : playSound(28); break;
            case 4 : playSound(29); break;
        }
    }
    
    /**
     * Plays only clip 9 or 10, which is the first half of playRandomNotQuiteRight without its
     * follow-up clip.
     */
    public void playRandomError1AddOn() {
        Random r2 = new Random();
        int n = r2.nextInt(2);
            switch (n) {
                case 0 : playSound(9); break;
                case 1 : playSound(10); break;
            }
    }
    
    public void playDoOneTogether() {
        playSound(13);
    }
    
    public void playRandomFinishedActivity() {
        Random r = new Random();
        // Clips 15, 17 and 18 each have a one in three chance; clips 14 and 16 belong to
        // playRandomFinishedAllRight instead.
        int n = r.nextInt(3);
        switch (n) {
            case 0 : playSound(15); break;
            case 1 : playSound(17); break;
            case 2 : playSound(18); break;
        }
    }
    
    public void playRandomFinishedAllRight() {
        Random r = new Random();
        int n = r.nextInt(2);
        switch (n) {
            case 0 : playSound(14); break;
            case 1 : playSound(16); break;
        }
    }
    
    //queue the given files from the general library and play them in sequence
    private void playSound(int index1) {
        // The file is queued before the play action is sent, so the engine already holds it when
        // the sequence starts.
        soundengine.queueFile(generalFileNames[index1]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }
    
    /**
     * Both files are queued before the single play action, and queue order is play order, so
     * index1 is heard before index2.
     */
    private void playSound(int index1, int index2) {
        soundengine.queueFile(generalFileNames[index1]);
        soundengine.queueFile(generalFileNames[index2]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }
    
    private void playSound(int index1, int index2, int index3) {
        soundengine.queueFile(generalFileNames[index1]);
        soundengine.queueFile(generalFileNames[index2]);
        soundengine.queueFile(generalFileNames[index3]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }
}
