/*
 * Plays spoken prompts for login, the menus and each activity from the "Intro" audio library. Each
 * public method names one clip index and passes it to playSound, which queues the file and sends a
 * "Play Sequence" action to the sound engine. The library, file list and engine are statics filled
 * only while null. They are separate from HelpSound's, though both build their library from the
 * name "Intro".
 */
import java.awt.event.ActionEvent;

public class IntroSound {
    public static IntroSound introsound;
    public static AudioFileLibrary introsounds;
    public static String[] fileNames;
    public static ColCardsSound soundengine;

    public IntroSound() {
        if (introsound == null) introsound = this;
        if (introsounds == null) introsounds = new AudioFileLibrary("Intro");
        if (fileNames == null) fileNames = introsounds.getFiles();
        if (soundengine == null) soundengine = new ColCardsSound();
    }

    /**
     * Indexes 0 to 17 are the same positions HelpSound plays from its own "Intro" list; 18 to 21
     * are used only here.
     */
    public void playEverydayObjects() {playSound(0);}

    public void playClickOnName() {
        new Debug2("playing name");
        playSound(1);
    }

    public void playClickToActivities() {
        new Debug2("playing click to activities");
        playSound(2);
    }

    public void playSureToQuit() {playSound(3);}
    public void playBackToRegistration() {playSound(4);}
    public void playBackToMainMenu() {playSound(5);}
    public void playMainMenu() {playSound(6);}
    public void playRepeatQuestion() {playSound(7);}
    public void playPictureMatching() {playSound(8);}
    public void playWhatsItFor() {playSound(9);}
    public void playOddOneOut() {playSound(10);}
    public void playAddOn() {playSound(11);}
    public void playHowMany() {playSound(12);}
    public void playPictureToPicture() {playSound(13);}
    public void playAudioToPicture() {playSound(14);}
    public void playPartToWhole() {playSound(15);}
    public void playCounting() {playSound(16);}
    public void playSearchAndCount() {playSound(17);}
    public void playLogin() {playSound(18);}
    public void playTypeNameHere() {playSound(19);}
    public void playQuit() {playSound(20);}
    public void playBackToLogin() {playSound(21);}


    /**
     * An index past the end of the file list throws ArrayIndexOutOfBoundsException before anything
     * is queued.
     */
    private void playSound(int index1) {
        soundengine.queueFile(fileNames[index1]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

    /**
     * Both files are queued before the single play action, so they are heard back to back in
     * argument order.
     */
    private void playSound(int index1, int index2) {
        soundengine.queueFile(fileNames[index1]);
        soundengine.queueFile(fileNames[index2]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

    private void playSound(int index1, int index2, int index3) {
        soundengine.queueFile(fileNames[index1]);
        soundengine.queueFile(fileNames[index2]);
        soundengine.queueFile(fileNames[index3]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

}
