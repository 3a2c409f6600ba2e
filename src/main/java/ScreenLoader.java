/**
 * Loads new screens for the modules.
 * As more screens or activities are added to a module, this needs to be updated.
 *
 */
public class ScreenLoader implements Runnable{

    /**
     * Static, so every ScreenLoader shares it; it counts the screens shown so far in the current
     * run of an activity and is reset to 0 by run() once it reaches numscreens.
     */
    static int screencount = 0;
    /**
     * Screens per activity run: screens 1 to 7 each load the next screen, and the eighth grades
     * the run and leaves the activity.
     */
    private int numscreens = 8;
    /**
     * True when help was needed; run() uses it to choose between the reward path and the
     * WaitAndLoad path at the end of an activity.
     */
    static boolean helpneeded = false;
    /**
     * Set by any helped screen in counting or search-and-count and kept until the end of the run,
     * so one helped screen is enough to skip the counting reward movie.
     */
    private static boolean countinghelpneeded = false;
    /**
     * Number of helped screens in the run; the end-of-run grade is "a" for 0, "b" for 1 or 2 and
     * "c" for 3 or more.
     */
    static int helpamount = 0;
    String activityname;
    private static boolean movieplaying = false;
    /**
     * Helped screens at counting level 1, and below at level 2, for counting and search-and-count;
     * they become the "a"/"b"/"c" counting grades.
     */
    public static int L1countinghelp = 0;
    public static int L2countinghelp = 0;
    /**
     * Screens attempted at level 2 and level 1; a level with no attempts keeps its stored grade,
     * or gets "x" in counting.
     */
    public static int L2attempted = 0;
    public static int L1attempted = 0;
    /**
     * When true, run() waits before loading; it is cleared only after a wait, so it stays set
     * while a counting screen is current.
     */
    public static boolean SHOWUSER = false;
    /**
     * Constructor for screen loader.
     *@param help boolean whether the user needed help on the last screen.
     *@param activityname String the name of the current activity.
     */
    public ScreenLoader(boolean help, String activityname){

        // Help is only ever added here; helpneeded stays true until the end-of-activity branch in
        // run() clears it, or the menu button leaves the run.
        if (help) {
            // Outside the counting activities this flag is only ever set here, so it shows whether
            // any screen in the run needed help.
            helpneeded = true;
            helpamount++;
        }

        // For counting and search-and-count, helpneeded follows only the latest screen, because
        // run() uses it per screen to move the level up or down.
        if ((activityname.equals(DirectoryPaths.counting)) || activityname.equals(DirectoryPaths.searchandcount)) {

            if(!help){
                helpneeded = false;
            }
            else if (help) {
               countinghelpneeded = true;
            }
        }
        // A new instance's field is still null here, so the argument is always copied.
        if(this.activityname == null){
           this.activityname = activityname;
        }
        // The count rises before the thread starts, so run() sees this screen's position; the
        // eighth construction makes screencount equal numscreens.
        screencount++;
        new Debug("Screen count is "+screencount);
        // The waits and loading happen on a new thread, so the caller returns at once.
        Thread t = new Thread(this);
        t.start();
    }
    /**
     * Reset the help amount to nothing
     */
    public static void resetHelp(){
        // Clears the help and attempt totals that last between runs; screencount and helpneeded
        // are not touched.
        helpamount = 0;
        L1attempted = 0;
        L2attempted = 0;
        countinghelpneeded = false;
        L1countinghelp = 0;
        L2countinghelp = 0;
    }

    /**
     * Handles the loading of each new screen maintaining the flow of the activities in the module.
     */
    public void run() {

    try {

       if(SHOWUSER){

        // The wait is skipped while a counting or search-and-count screen is current.
        if(!ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting))
        {
          if(!ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount)){
           new Debug2("waiting a bit for show user");
           Thread.sleep(SleepSpeeds.fivethousand);
           SHOWUSER = false;
          }
        }
      }

      new Debug2("activity name is "+activityname+" help amount is "+helpamount);
        // Screens before the last load the next one; when screencount equals numscreens only the
        // grading branch below runs.
        if (screencount < numscreens) {

            // Creates the shared sound object on first use, because it is called just below.
            if( GeneralSound.gensound == null )
              new GeneralSound();

            // Short pause, then the "try next" sound, then two more waits, so the sound plays
            // before the next screen appears.
            Thread.sleep(SleepSpeeds.onehundred);
            GeneralSound.gensound.playRandomNowTryNext(); //start module sound
            Thread.sleep(SleepSpeeds.twothousand);
            Thread.sleep(SleepSpeeds.twothousand);
            if (MobileMouseBot.mmb != null)
                MobileMouseBot.mmb.resetDefaultCursor();

            // No screen is loaded while a menu is current, so a screen is never put over the main,
            // how-many or matching menu.
            if (!ModuleHolderApplet.currentscreen.equals(DirectoryPaths.mainmenu) && !ModuleHolderApplet.currentscreen.equals(DirectoryPaths.howmanymenu) && !ModuleHolderApplet.currentscreen.equals(DirectoryPaths.matchingmenu)) {

                if (activityname.equals(DirectoryPaths.oddoneout)) {
                    ModuleHolderApplet.bigApp.loadOddOneOut();
                } else if (activityname.equals(DirectoryPaths.whatsitfor)) {
                    // Resets the clue count before the next What's It For screen loads.
                    WhatsItForSound.clue = 1;
                    ModuleHolderApplet.bigApp.loadWhatsItFor();
                } else if (activityname.equals(DirectoryPaths.audiotopic)) {
                    ModuleHolderApplet.bigApp.loadAudioToPicture();
                } else if (activityname.equals(DirectoryPaths.pictopic)) {
                        ModuleHolderApplet.bigApp.loadPictureToPicture();
                        // The next screen accepts selection only after it has been loaded.
                        PictureToPicture.allowselection = true;
                } else if (activityname.equals(DirectoryPaths.parttowhole)) {
                    ModuleHolderApplet.bigApp.loadPartToWhole();
                    PartToWhole.allowselection = true;
                } else if (activityname.equals(DirectoryPaths.counting)) {

                  // Level moves one step per screen: level 1 without help goes to 2, level 2 with
                  // help goes to 1, and other cases stay. Example: level 1, no help, stores "2".
                  int n = Counting.userlevel;

                   if(n == 2){
                         L2attempted++;
                   }
                   if(n == 1){
                         L1attempted++;
                   }

                   // helpneeded here reflects only this screen, since the constructor clears it
                   // for counting when there was no help.
                   if(helpneeded && n == 1)
                      L1countinghelp++;
                   else if (helpneeded && n == 2){
                      n--;
                       L2countinghelp++;
                   }
                   else if(!helpneeded && n == 1) {
                      n++;
                   }

                  new Debug2("counting help is: "+L1countinghelp+" "+L2countinghelp);

                   // write the user level
                 ((String[])User.users.elementAt(User.currentuserid))[User.countingpos] = String.valueOf(n);
                 User.writeUserToFile();

                 ModuleHolderApplet.bigApp.loadCountingScreen();

                } else if (activityname.equals(DirectoryPaths.searchandcount)) {

                  // Same level rule as counting: level 1 without help moves to 2 and level 2 with
                  // help drops to 1; the level is stored at the search-and-count column.
                  int n = SearchAndCount.userlevel;
                  if (n == 2){
                        L2attempted++;
                  }

                  if (helpneeded && n == 1)
                     L1countinghelp++;
                  else if (helpneeded && n == 2){
                     n--;
                     L2countinghelp++;
                  }
                  else if (!helpneeded && n==1) {
                     n++;
                  }

                  new Debug2("counting help is: "+L1countinghelp+" "+L2countinghelp);
                 ((String[])User.users.elementAt(User.currentuserid))[User.searchcountpos] = String.valueOf(n);
                 User.writeUserToFile();

                 ModuleHolderApplet.bigApp.loadSearchAndCount();
                }

            }

            // Resets the cursor again after the new screen has been loaded.
            if (MobileMouseBot.mmb != null)
                MobileMouseBot.mmb.resetDefaultCursor();
        }
        if (screencount == numscreens) {
            // Resetting at once lets the next constructor start a new run at screen 1.
            screencount = 0;

            if (activityname.equals(DirectoryPaths.oddoneout)) {
                int n = OddOneOut.userlevel;

                // Existing grades are read first, so levels not played in this run keep their
                // stored grades.
                String L1 = UserRecord.ur.ODDONEOUT[0];
                String L2 = UserRecord.ur.ODDONEOUT[1];
                String L3 = UserRecord.ur.ODDONEOUT[2];

                switch (n) {
                    // The ifs run in order, so a later match overwrites an earlier one. Example:
                    // helpamount 3 sets "b" then "c"; helpamount 1 leaves "b".
                    case 1 : if (helpamount == 0) { L1="a";}
                             if (helpamount > 0) { L1="b";}
                             if (helpamount > 2) { L1="c";}
                             break;
                    case 2 : if (helpamount == 0) { L2="a";}
                             if (helpamount > 0) { L2="b";}
                             if (helpamount > 2) { L2="c";}
                             break;
                    case 3 : if (helpamount == 0) { L3="a";}
                             if (helpamount > 0) { L3="b";}
                             if (helpamount > 2) { L3="c";}
                             break;
                    // A level outside 1 to 3 leaves every grade unchanged.
                    default: break;
                }

                // Three or more helped screens drop the level by one, never below 1; a run with no
                // help raises it by one up to 3. Example: level 2 with helpamount 3 becomes 1.
                if (helpamount > 2 && n > 1)
                    n--;

                if (helpneeded == false && n < 3)
                    n++;

                ((String[])User.users.elementAt(User.currentuserid))[User.oddonepos] = String.valueOf(n);
                UserRecord.ur.setOddOneOutLevels(L1, L2, L3);

                // Set back to true at the end of each Odd One Out run.
                OddOneOut.firsttime = true;
            }

            if (activityname.equals(DirectoryPaths.whatsitfor)) {
                int n = WhatsItFor.userlevel;

                String L1 = UserRecord.ur.WHATSITFOR[0];
                String L2 = UserRecord.ur.WHATSITFOR[1];
                String L3 = UserRecord.ur.WHATSITFOR[2];
                String L4 = UserRecord.ur.WHATSITFOR[3];

                // Same grading as Odd One Out, over four levels; a level outside 1 to 4 changes no
                // grade.
                switch (n) {
                    case 1 : if (helpamount == 0) { L1="a";}
                             if (helpamount > 0) { L1="b";}
                             if (helpamount > 2) { L1="c";}
                             break;
                    case 2 : if (helpamount == 0) { L2="a";}
                             if (helpamount > 0) { L2="b";}
                             if (helpamount > 2) { L2="c";}
                             break;
                    case 3 : if (helpamount == 0) { L3="a";}
                             if (helpamount > 0) { L3="b";}
                             if (helpamount > 2) { L3="c";}
                             break;
                    case 4 : if (helpamount == 0) { L4="a";}
                             if (helpamount > 0) { L4="b";}
                             if (helpamount > 2) { L4="c";}
                             break;
                    default: break;
                }

                if (helpamount > 2 && n > 1)
                    n--;

                // The level cap is 4 here, so a run with no help at level 4 stays at 4.
                if (helpneeded == false && n < 4)
                    n++;

                ((String[])User.users.elementAt(User.currentuserid))[User.whatsitpos] = String.valueOf(n);
                UserRecord.ur.setWhatsItForLevels(L1, L2, L3, L4);

                // Set back to true at the end of each What's It For run.
                WhatsItFor.firsttime = true;
            }

            if (activityname.equals(DirectoryPaths.audiotopic)) {
                int n = AudioToPicture.userlevel;
                String L1 = UserRecord.ur.AUDIOTOPICTURE[0];
                String L2 = UserRecord.ur.AUDIOTOPICTURE[1];
                String L3 = UserRecord.ur.AUDIOTOPICTURE[2];
                String L4 = UserRecord.ur.AUDIOTOPICTURE[3];

                // Four-level grading, same thresholds: "a" for no help, "b" for 1 or 2, "c" for 3
                // or more.
                switch (n) {
                    case 1 : if (helpamount == 0) { L1="a";}
                             if (helpamount > 0) { L1="b";}
                             if (helpamount > 2) { L1="c";}
                             break;
                    case 2 : if (helpamount == 0) { L2="a";}
                             if (helpamount > 0) { L2="b";}
                             if (helpamount > 2) { L2="c";}
                             break;
                    case 3 : if (helpamount == 0) { L3="a";}
                             if (helpamount > 0) { L3="b";}
                             if (helpamount > 2) { L3="c";}
                             break;
                    case 4 : if (helpamount == 0) { L4="a";}
                             if (helpamount > 0) { L4="b";}
                             if (helpamount > 2) { L4="c";}
                             break;
                    default: break;
                }

                // Three or more helped screens drop the level by one; a run with no help raises
                // it, up to 4.
                if (helpamount > 2 && n > 1)
                    n--;

                if (helpneeded == false && n < 4)
                    n++;
                ((String[])User.users.elementAt(User.currentuserid))[User.audiotopicpos] = String.valueOf(n);
                UserRecord.ur.setAudioToPictureLevels(L1, L2, L3, L4);

                // Set back to true at the end of each Audio To Picture run.
                AudioToPicture.firstrun = true;
            }

            if (activityname.equals(DirectoryPaths.pictopic)) {
                int n = PictureToPicture.userlevel;
                String L1 = UserRecord.ur.PICTURETOPICTURE[0];
                String L2 = UserRecord.ur.PICTURETOPICTURE[1];
                String L3 = UserRecord.ur.PICTURETOPICTURE[2];
                String L4 = UserRecord.ur.PICTURETOPICTURE[3];

                // Same four-level grading and level change as Audio To Picture, applied to the
                // Picture To Picture record.
                switch (n) {
                    case 1 : if (helpamount == 0) { L1="a";}
                             if (helpamount > 0) { L1="b";}
                             if (helpamount > 2) { L1="c";}
                             break;
                    case 2 : if (helpamount == 0) { L2="a";}
                             if (helpamount > 0) { L2="b";}
                             if (helpamount > 2) { L2="c";}
                             break;
                    case 3 : if (helpamount == 0) { L3="a";}
                             if (helpamount > 0) { L3="b";}
                             if (helpamount > 2) { L3="c";}
                             break;
                    case 4 : if (helpamount == 0) { L4="a";}
                             if (helpamount > 0) { L4="b";}
                             if (helpamount > 2) { L4="c";}
                             break;
                    default: break;
                }

                if (helpamount > 2 && n > 1)
                    n--;

                if (helpneeded == false && n < 4)
                    n++;
                ((String[])User.users.elementAt(User.currentuserid))[User.pictopicpos] = String.valueOf(n);
                UserRecord.ur.setPictureToPictureLevels(L1, L2, L3, L4);

                // Set back to true at the end of each Picture To Picture run.
                PictureToPicture.firstrun = true;
            }

            if (activityname.equals(DirectoryPaths.parttowhole)) {
                int n = PartToWhole.userlevel;
                String L1 = UserRecord.ur.PARTTOWHOLE[0];
                String L2 = UserRecord.ur.PARTTOWHOLE[1];
                String L3 = UserRecord.ur.PARTTOWHOLE[2];
                String L4 = UserRecord.ur.PARTTOWHOLE[3];

                // Same four-level grading and level change, applied to the Part To Whole record
                // and column.
                switch (n) {
                    case 1 : if (helpamount == 0) { L1="a";}
                             if (helpamount > 0) { L1="b";}
                             if (helpamount > 2) { L1="c";}
                             break;
                    case 2 : if (helpamount == 0) { L2="a";}
                             if (helpamount > 0) { L2="b";}
                             if (helpamount > 2) { L2="c";}
                             break;
                    case 3 : if (helpamount == 0) { L3="a";}
                             if (helpamount > 0) { L3="b";}
                             if (helpamount > 2) { L3="c";}
                             break;
                    case 4 : if (helpamount == 0) { L4="a";}
                             if (helpamount > 0) { L4="b";}
                             if (helpamount > 2) { L4="c";}
                             break;
                    default: break;
                }

                if (helpamount > 2 && n > 1)
                    n--;

                if (helpneeded == false && n < 4)
                    n++;
                ((String[])User.users.elementAt(User.currentuserid))[User.parttowholepos] = String.valueOf(n);
                UserRecord.ur.setPartToWholeLevels(L1, L2, L3, L4);

                // Set back to true at the end of each Part To Whole run.
                PartToWhole.firstrun = true;
            }

            if (activityname.equals(DirectoryPaths.counting)) {

                new Debug2("end of counting");
                String L1 = UserRecord.ur.COUNTING[0];
                String L2 = UserRecord.ur.COUNTING[1];

                // Counting grades come from per-level help counts, not helpamount. Example: two
                // helped level-1 screens give L1 "b".
                if (L1countinghelp == 0) { L1="a";}
                 else if(L1countinghelp == 1 || L1countinghelp == 2) {L1="b";}
                        else if(L1countinghelp > 2) {L1="c";}

                 // A level 2 grade is only worked out if level 2 was attempted in this run.
                 if(L2attempted > 0){

                   if (L2countinghelp == 0) { L2="a";}
                   else if(L2countinghelp == 1 || L2countinghelp == 2) {L2="b";}
                        else if(L2countinghelp > 2) {L2="c";}
                 }

                 new Debug2("L1 equals: "+L1+"L2 equals: "+L2);

                 // The "x" checks run after grading, so a level with no attempts records "x"
                 // whatever its help count.
                 if(L1attempted == 0)
                    L1 = "x";

                 if(L2attempted == 0)
                    L2 = "x";


                UserRecord.ur.setCountingLevels(L1, L2);
                User.writeUserToFile();
            }

          if (activityname.equals(DirectoryPaths.searchandcount)) {

                new Debug2("end of counting");
                String L1 = UserRecord.ur.SEARCHANDCOUNT[0];
                String L2 = UserRecord.ur.SEARCHANDCOUNT[1];

                 // Same thresholds as counting; there is no "x" step here, so an unattempted level
                 // 2 keeps its stored grade.
                 if (L1countinghelp == 0) { L1="a";}
                 else if(L1countinghelp == 1 || L1countinghelp == 2) {L1="b";}
                        else if(L1countinghelp > 2) {L1="c";}

                 new Debug2("l2 attempted... "+L2attempted);

                 if(L2attempted > 0){

                   if (L2countinghelp == 0) { L2="a";}
                   else if(L2countinghelp == 1 || L2countinghelp == 2) {L2="b";}
                        else if(L2countinghelp > 2) {L2="c";}
                 }

                 new Debug2("L1 equals: "+L1+"L2 equals: "+L2);


                // The grades go to UserRecord and the user file is written right after.
                UserRecord.ur.setSearchCountingLevels(L1, L2);
                User.writeUserToFile();
            }

            // Only the attempted counts are cleared here; the other counting totals last until
            // resetHelp().
            L1attempted = 0;
            // Cleared for the next run; the per-level help counts stay until resetHelp().
            L2attempted = 0;
            new Debug2("getting to completion");

            // For the counting activities helpneeded shows only the last screen, so this restores
            // it from the run total. Example: help on screen 3 but not on screen 8 leaves
            // helpneeded false, and helpamount 1 sets it true again.
            if(helpamount > 0)
              helpneeded = true;


            Thread.sleep(SleepSpeeds.onehundred);
            // Any help in the run plays the "finished activity" sound and later starts
            // WaitAndLoad.
            if(helpneeded){
              GeneralSound.gensound.playRandomFinishedActivity();
              new Debug2("finshed this activity sound");
            }

            // A run with no help outside counting plays the "all right" sound, clears the screen
            // and plays the reward movie, then shows the matching menu for the three matching
            // activities or the main menu for the rest.
            if (helpneeded == false && !activityname.equals(DirectoryPaths.counting) && !activityname.equals(DirectoryPaths.searchandcount)) {
	            new Debug2("Finished Activity All right sound");
	            GeneralSound.gensound.playRandomFinishedAllRight();
              ModuleHolderApplet.bigApp.loadBlankScreen();

              new RunDirectorMovies("reward");

              if (activityname.equals(DirectoryPaths.pictopic) || activityname.equals(DirectoryPaths.audiotopic) || activityname.equals(DirectoryPaths.parttowhole))
                  ModuleHolderApplet.bigApp.loadMatchingMenu();
              else
                  ModuleHolderApplet.bigApp.loadMainMenu();

           }

            new Debug2("** Counting help needed? "+countinghelpneeded);

            // Counting runs get the reward and the how-many menu only if no screen in the run
            // needed help, which countinghelpneeded records.
            if ((countinghelpneeded == false) && (activityname.equals(DirectoryPaths.counting) || activityname.equals(DirectoryPaths.searchandcount))) {
              new Debug2("counting reward movie");
              GeneralSound.gensound.playRandomFinishedAllRight();
              ModuleHolderApplet.bigApp.loadBlankScreen();
              new RunDirectorMovies("reward");
              ModuleHolderApplet.bigApp.loadHowManyMenu();
            }

            // After a run with help, WaitAndLoad is started.
            if(helpneeded){
                new WaitAndLoad() ;
                new Debug2("wait and load");
            }


            // Clearing these leaves the next run with no help on record; screencount was already
            // reset above.
            helpneeded = false;
            countinghelpneeded = false;
            helpamount = 0;
        }

        }
        catch  (InterruptedException e) {

        }

    }

}
