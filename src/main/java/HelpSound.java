/*
 * Plays screen and activity help prompts from the "Intro" audio library, and sends help-icon
 * presses on to the current activity's own sound object. Each fixed prompt method passes one index
 * to playSound, which queues that file on a static engine and sends it a "Play Sequence" action.
 * The statics are filled only while null, so the library and engine made by the first instance are
 * shared by every later one.
 */
import java.awt.event.ActionEvent;

public class HelpSound {

    public static HelpSound helpsound;
    public static AudioFileLibrary soundlibrary;
    public static String[] helpFileNames;
    public static ColCardsSound soundengine;

    public HelpSound() {
        if (helpsound == null) helpsound = this;
        if (soundlibrary == null) soundlibrary = new AudioFileLibrary("Intro");
        if (helpFileNames == null) helpFileNames = soundlibrary.getFiles();
        if (soundengine == null) soundengine = new ColCardsSound();
    }

    public void playEverydayObjects() {playSound(0);}
    public void playClickOnYourName() {playSound(1);}
    public void playClicktoActivities() {playSound(2);}
    public void playSureWantToToQuit() {playSound(3);}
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


    /**
     * The index is a position in the library's file list; this class uses 0 to 17, and an index
     * past the end of the list throws.
     */
    private void playSound(int index) {
        soundengine.queueFile(helpFileNames[index]);
        soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
    }

    /**
     * Each help-icon method reads a static instance held by an activity's sound class, so that
     * activity must already have set it before its icon is pressed.
     */
    public void playPictureToPictureHelpIcon() {
            PictureToPictureSound.thesound.playInstructions();
    }

    public void playAudioToPictureHelpIcon() {
        AudioToPictureSound.thesound.repeatClue();
    }

    public void playPartToWholeHelpIcon() {
        PartToWholeSound.thesound.playInstructions();
    }

    public void playWhatsItForHelpIcon() {
        // Only clue values 1 and 2 play anything, so any other value leaves the icon silent; both
        // cases pass the current target description.
        if (WhatsItForSound.clue == 1) WhatsItForSound.thesound.playFirstClue(WhatsItFor.TARGETDESCRIPTION);
        if (WhatsItForSound.clue == 2) WhatsItForSound.thesound.playSecondClue(WhatsItFor.TARGETDESCRIPTION);
    }

    public void playOddOneOutHelpIcon() {
        OddOneOutSound.oddsound.playInstructions();
    }

    public void playAddOnHelpIcon() {
        AddOnSound.addonsound.playInstructions();
    }

    public void playCountingHelpIcon() {
        CountingSound.thesound.playInstructions();
    }

    public void playSearchAndCountHelpIcon() {
        // Passes the stored current clue, so the instructions match the clue in progress.
        SearchCountSound.thesound.playInstructions(SearchCountSound.currentclue);
    }


}
