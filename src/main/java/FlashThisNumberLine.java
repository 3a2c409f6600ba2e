/**
 * Flashes the ten number tiles of Counting.theCount the same way the search-and-count screen does.
 * It swaps every tile's tilefoundation to tilerollover, holds for SleepSpeeds.onethousand, then
 * returns each to theoriginal. Because it sleeps, it runs on its own thread rather than the
 * caller's. Counting.theCount must already refer to an object with all ten tiles set.
 */
class FlashThisNumberLine implements Runnable {

    public void run() {
        try {
            // Assigning the image alone leaves the tile as drawn; hiding and then showing it
            // forces AWT to paint it again with the rollover.
            Counting.theCount.numtile1.tilefoundation = Counting.theCount.numtile1.tilerollover;
            Counting.theCount.numtile1.setVisible(false);
            Counting.theCount.numtile1.setVisible(true);

            Counting.theCount.numtile2.tilefoundation = Counting.theCount.numtile2.tilerollover;
            Counting.theCount.numtile2.setVisible(false);
            Counting.theCount.numtile2.setVisible(true);

            Counting.theCount.numtile3.tilefoundation = Counting.theCount.numtile3.tilerollover;
            Counting.theCount.numtile3.setVisible(false);
            Counting.theCount.numtile3.setVisible(true);

            Counting.theCount.numtile4.tilefoundation = Counting.theCount.numtile4.tilerollover;
            Counting.theCount.numtile4.setVisible(false);
            Counting.theCount.numtile4.setVisible(true);

            Counting.theCount.numtile5.tilefoundation = Counting.theCount.numtile5.tilerollover;
            Counting.theCount.numtile5.setVisible(false);
            Counting.theCount.numtile5.setVisible(true);

            Counting.theCount.numtile6.tilefoundation = Counting.theCount.numtile6.tilerollover;
            Counting.theCount.numtile6.setVisible(false);
            Counting.theCount.numtile6.setVisible(true);


            // Tiles seven to ten repeat the step, so all ten tiles show their rollover images
            // before the wait begins.
            Counting.theCount.numtile7.tilefoundation = Counting.theCount.numtile7.tilerollover;
            Counting.theCount.numtile7.setVisible(false);
            Counting.theCount.numtile7.setVisible(true);

            Counting.theCount.numtile8.tilefoundation = Counting.theCount.numtile8.tilerollover;
            Counting.theCount.numtile8.setVisible(false);
            Counting.theCount.numtile8.setVisible(true);

            Counting.theCount.numtile9.tilefoundation = Counting.theCount.numtile9.tilerollover;
            Counting.theCount.numtile9.setVisible(false);
            Counting.theCount.numtile9.setVisible(true);
            
            Counting.theCount.numtile10.tilefoundation = Counting.theCount.numtile10.tilerollover;
            Counting.theCount.numtile10.setVisible(false);
            Counting.theCount.numtile10.setVisible(true);





            // An interrupt during this sleep jumps straight to the empty catch, so no tile is
            // restored and the rollover images stay on screen.
            Thread.sleep(SleepSpeeds.onethousand);

            // Returns tile one to its original image; Counting.theCount is looked up afresh, so a
            // replacement object made during the pause is the one changed.
            Counting.theCount.numtile1.tilefoundation = Counting.theCount.numtile1.theoriginal;
            Counting.theCount.numtile1.setVisible(false);
            Counting.theCount.numtile1.setVisible(true);

            Counting.theCount.numtile2.tilefoundation = Counting.theCount.numtile2.theoriginal;
            Counting.theCount.numtile2.setVisible(false);
            Counting.theCount.numtile2.setVisible(true);

            Counting.theCount.numtile3.tilefoundation = Counting.theCount.numtile3.theoriginal;
            Counting.theCount.numtile3.setVisible(false);
            Counting.theCount.numtile3.setVisible(true);

            Counting.theCount.numtile4.tilefoundation = Counting.theCount.numtile4.theoriginal;
            Counting.theCount.numtile4.setVisible(false);
            Counting.theCount.numtile4.setVisible(true);

            Counting.theCount.numtile5.tilefoundation = Counting.theCount.numtile5.theoriginal;
            Counting.theCount.numtile5.setVisible(false);
            Counting.theCount.numtile5.setVisible(true);

            Counting.theCount.numtile6.tilefoundation = Counting.theCount.numtile6.theoriginal;
            Counting.theCount.numtile6.setVisible(false);
            Counting.theCount.numtile6.setVisible(true);


            Counting.theCount.numtile7.tilefoundation = Counting.theCount.numtile7.theoriginal;
            Counting.theCount.numtile7.setVisible(false);
            Counting.theCount.numtile7.setVisible(true);

            Counting.theCount.numtile8.tilefoundation = Counting.theCount.numtile8.theoriginal;
            Counting.theCount.numtile8.setVisible(false);
            Counting.theCount.numtile8.setVisible(true);

            Counting.theCount.numtile9.tilefoundation = Counting.theCount.numtile9.theoriginal;
            Counting.theCount.numtile9.setVisible(false);
            Counting.theCount.numtile9.setVisible(true);

            // The tenth tile is the last step; the thread then ends without notifying Counting.
            Counting.theCount.numtile10.tilefoundation = Counting.theCount.numtile10.theoriginal;
            Counting.theCount.numtile10.setVisible(false);
            Counting.theCount.numtile10.setVisible(true);
            
          
          
        }
        catch (InterruptedException e) {
        }


    }

}
