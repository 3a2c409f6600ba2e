/**
 * On construction, starts its own thread that sleeps for SleepSpeeds.fourthousand milliseconds and
 * then loads a menu chosen by the applet's current screen. The three matching screens get the
 * matching menu. Counting and search and count get the how-many menu after both help counters are
 * zeroed. Any other screen gets the main menu.
 */
class WaitAndLoad implements Runnable {
    public WaitAndLoad() {
        // The constructor returns at once; the wait and the menu load run on the new thread.
        Thread t = new Thread(this);
        t.start();
    }

    public void run() {
        try {
            new Debug2("in wait and load");
            //wait, then load the menu that belongs to the current screen
            Thread.sleep(SleepSpeeds.fourthousand);
            if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.pictopic) || ModuleHolderApplet.currentscreen.equals(DirectoryPaths.audiotopic)
                || ModuleHolderApplet.currentscreen.equals(DirectoryPaths.parttowhole)) {
                ModuleHolderApplet.bigApp.loadMatchingMenu();

            } else if (ModuleHolderApplet.currentscreen.equals(DirectoryPaths.counting) || ModuleHolderApplet.currentscreen.equals(DirectoryPaths.searchandcount)) {
                ScreenLoader.L1countinghelp=0;                ScreenLoader.L2countinghelp=0;
                ModuleHolderApplet.bigApp.loadHowManyMenu();
            } else {
                ModuleHolderApplet.bigApp.loadMainMenu();
            }

        } catch (InterruptedException e) {
        }

    }
}//end class
