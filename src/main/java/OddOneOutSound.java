/*
 * Plays the odd-one-out game's spoken instructions and error prompts by queuing files, picked by
 * index from a shared AudioFileLibrary list, into a ColCardsSound engine. The public constructor
 * fills the static library, file-name array, GeneralSound and engine only where each is still
 * null, so later instances reuse them. Each public play method hands a case number to a new
 * thread. run sleeps briefly, queues files, waits a fixed time and, in cases 0 to 3, sets
 * OddOneOut.allowselection back to true. The indexes are positions in the array from getFiles, so
 * they depend on its order.
 */
import java.awt.event.ActionEvent;

/**
 * Each play method sets sound and starts a thread on a copy holding that sound, so two plays
 * started close together each play their own sound.
 */
public class OddOneOutSound implements Runnable {
  public static OddOneOutSound oddsound;
  public static AudioFileLibrary soundlibrary;
  public static GeneralSound gs;
  public static String[] oddOneFileNames;
  public static ColCardsSound soundengine;
  /**
   * On the instance a play method is called on, this only records the last case; the thread reads
   * the copy's own value.
   */
  int sound;

  public OddOneOutSound() {
      if (oddsound == null) oddsound = this;
      if (soundlibrary == null) soundlibrary = new AudioFileLibrary(DirectoryPaths.oddoneout);
      if (oddOneFileNames == null) oddOneFileNames = soundlibrary.getFiles();
      if (gs == null) gs = new GeneralSound();
      if (soundengine == null) soundengine = new ColCardsSound();
  }

  // a copy for one play thread, holding the sound it was started for
  private OddOneOutSound(int sound) {
      // The copy leaves the statics alone and relies on the public constructor having filled them
      // before any play method runs.
      this.sound = sound;
  }

  public void playInstructions() {

    // Selection stays blocked while the instructions play; run re-enables it after the wait.
    OddOneOut.allowselection = false;
    sound = 0;

    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }

  public void playInstructionsNotFirstTime() {
    OddOneOut.allowselection = false;
    sound = 1;
    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }

  public void playFirstError() {
    sound = 2;
    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }

  public void playSecondError() {
    sound = 3;

    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }


  public void run() {
    try {
      Thread.sleep(SleepSpeeds.onehundred);
      switch (sound) {
        case 0: {
          // This case uses ColCardsSound's static soundengine, not this class's field.
          ColCardsSound.soundengine.killQueue();
          // The clock picks one of five variants: at a time ending in 7 ms, 7 % 5 = 2, so n = 3
          // and files 0 and 3 are queued.
          int n = (int) (System.currentTimeMillis() % 5) + 1;
          playSound(0, n);
          Thread.sleep(SleepSpeeds.fourthousand);
          OddOneOut.allowselection = true;

        }
        break;
        case 1: {
          // Same clock choice as case 0, but without file 0, so only the variant plays.
          int m = (int) (System.currentTimeMillis() % 5) + 1;
          playSound(m);
          Thread.sleep(SleepSpeeds.onethousand);
          OddOneOut.allowselection = true;
        }
        break;
        case 2: {
          GeneralSound.gensound.playRandomError1();
          Thread.sleep(SleepSpeeds.threethousand);
          OddOneOut.allowselection = true;
        }
        break;
        case 3: {
          GeneralSound.gensound.playRandomError2();
          // Interrupts during these short pauses are caught so the sequence still finishes, but an
          // interrupt in the final sleep ends run without re-enabling selection.
          try {
            Thread.sleep(SleepSpeeds.onehundred);
          } catch (Exception e) {
            ;
          }
          secondErrorHelper();
          try {
            Thread.sleep(SleepSpeeds.onehundred);
          } catch (Exception e) {
            ;
          }
          playSound(9);
          Thread.sleep(SleepSpeeds.sixthousand);
          OddOneOut.allowselection = true;
        }
        break;
        case 4: {
          // Cases 4 and 5 leave allowselection as it is.
          playSound(10, 11);
          Thread.sleep(SleepSpeeds.threethousand);
        }
        break;
        case 5: {
          playSound(12);
          Thread.sleep(SleepSpeeds.threethousand);
        }
        break;
        default:
          break;
      }
    }
    catch (InterruptedException e) {
      ;
    }
  }

  // plays the prompt matching the distractor category and the user's level
  private void secondErrorHelper() {
    int userlevel = OddOneOut.userlevel;
    // A null otherscategory makes the first equals call throw a NullPointerException, which run
    // doesn't catch, so the thread ends before file 9 and selection stays blocked.
    String distractor = OddOneOut.otherscategory;
    // Category and levels 1 to 3 map to cases 0 to 11; "toys" at level 2 gives 4, which plays file
    // 16. Any other level or category leaves -1, which no case matches, so no prompt plays.
    int switchvalue = -1;

    new Debug("category : " + distractor + " level: " + userlevel);

    if (distractor.equals("clothes")) {
      if (userlevel == 1) {
         switchvalue = 0;
      }
      else if (userlevel == 2) {
        switchvalue = 1;
      }
      else if (userlevel == 3) {
        switchvalue = 2;
      }
    }

    if (distractor.equals("toys")) {
      if (userlevel == 1)  {
        switchvalue = 3;
      }
      else if (userlevel == 2) {
        switchvalue = 4;
      }
      else if (userlevel == 3) {
        switchvalue = 5;
      }
    }

    if (distractor.equals("food")) {
      if (userlevel == 1) {
        switchvalue = 6;
      }
      else if (userlevel == 2) {
        switchvalue = 7;
      }
      else if (userlevel == 3) {
        switchvalue = 8;
      }
    }

    if (distractor.equals("furniture")) {
      if (userlevel == 1)  {
        switchvalue = 9;
      }
      else if (userlevel == 2) {
        switchvalue = 10;
      }
      else if (userlevel == 3) {
        switchvalue = 11;
      }
    }

    switch (switchvalue) {
      case 0:
        play2Clothes();
        break;
      case 1:
        play3Clothes();
        break;
      case 2:
        play4Clothes();
        break;
      case 3:
        play2Toys();
        break;
      case 4:
        play3Toys();
        break;
      case 5:
        play4Toys();
        break;
      case 6:
        play2Food();
        break;
      case 7:
        play3Food();
        break;
      case 8:
        play4Food();
        break;
      case 9:
        play2Furniture();
        break;
      case 10:
        play3Furniture();
        break;
      case 11:
        play4Furniture();
        break;
    }

  }

  /**
   * Each of these prompt methods queues one file and starts it, with no sleep and no change to
   * allowselection.
   */
  public void play2Clothes() {
        playSound(12);
  }

  public void play3Clothes() {
    playSound(13);
  }

  public void play4Clothes() {
    playSound(14);

  }

  public void play2Toys() {
      playSound(25);

  }

  public void play3Toys() {
      playSound(16);

  }

  public void play4Toys() {
    playSound(17);

  }

  public void play2Food() {
    playSound(26);

  }

  public void play3Food() {
        playSound(19);

  }

  public void play4Food() {
    playSound(20);

  }

  public void play2Furniture() {
    playSound(27);

  }

  public void play3Furniture() {
        playSound(22);
  }

  public void play4Furniture() {
    playSound(23);
  }

  public void playThirdError() {
    sound = 4;
    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }

  public void playThisIsTheOddOneOut() {
    sound = 5;
    Thread t = new Thread(new OddOneOutSound(sound));
    t.start();
  }

  /**
   * An index outside the getFiles array throws ArrayIndexOutOfBoundsException before the Play
   * Sequence action is sent.
   */
  private void playSound(int index1) {
    soundengine.queueFile(oddOneFileNames[index1]);
    soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
  }

  /**
   * Both files are queued before a single Play Sequence action, so they go to the engine as one
   * sequence.
   */
  private void playSound(int index1, int index2) {
    soundengine.queueFile(oddOneFileNames[index1]);
    soundengine.queueFile(oddOneFileNames[index2]);
    soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
  }

  private void playSound(int index1, int index2, int index3) {
    soundengine.queueFile(oddOneFileNames[index1]);
    soundengine.queueFile(oddOneFileNames[index2]);
    soundengine.queueFile(oddOneFileNames[index3]);
    soundengine.actionPerformed(new ActionEvent(this, 1, "Play Sequence"));
  }

  /**
   * These call the shared GeneralSound directly on the caller's thread, with no sleep and no
   * change to allowselection.
   */
  public void playWellDone() {
    gs.playWellDone();
  }

  public void tryAnotherScreen() {
    gs.playRandomNowTryNext();
  }
}
