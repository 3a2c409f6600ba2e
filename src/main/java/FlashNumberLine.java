/**
 * Briefly highlights the ten number tiles of SearchAndCount.theCount. Each tile's tilefoundation
 * is set to its tilerollover image, and then all tiles wait through one SleepSpeeds.onethousand
 * pause. After the pause each tile is set back to theoriginal. Because run sleeps, calling it
 * directly blocks the caller, so it is run on a thread of its own. theCount must already be set
 * and hold all ten tiles, or the first access throws.
 */
class FlashNumberLine implements Runnable {

    public void run() {
        try {
            // The hide-then-show pair after each assignment makes AWT lay out and paint the tile
            // again, so the newly assigned image appears.
            SearchAndCount.theCount.numtile1.tilefoundation = SearchAndCount.theCount.numtile1.tilerollover;
            SearchAndCount.theCount.numtile1.setVisible(false);
            SearchAndCount.theCount.numtile1.setVisible(true);

            SearchAndCount.theCount.numtile2.tilefoundation = SearchAndCount.theCount.numtile2.tilerollover;
            SearchAndCount.theCount.numtile2.setVisible(false);
            SearchAndCount.theCount.numtile2.setVisible(true);

            SearchAndCount.theCount.numtile3.tilefoundation = SearchAndCount.theCount.numtile3.tilerollover;
            SearchAndCount.theCount.numtile3.setVisible(false);
            SearchAndCount.theCount.numtile3.setVisible(true);

            SearchAndCount.theCount.numtile4.tilefoundation = SearchAndCount.theCount.numtile4.tilerollover;
            SearchAndCount.theCount.numtile4.setVisible(false);
            SearchAndCount.theCount.numtile4.setVisible(true);

            SearchAndCount.theCount.numtile5.tilefoundation = SearchAndCount.theCount.numtile5.tilerollover;
            SearchAndCount.theCount.numtile5.setVisible(false);
            SearchAndCount.theCount.numtile5.setVisible(true);

            SearchAndCount.theCount.numtile6.tilefoundation = SearchAndCount.theCount.numtile6.tilerollover;
            SearchAndCount.theCount.numtile6.setVisible(false);
            SearchAndCount.theCount.numtile6.setVisible(true);


            // Tiles seven to ten follow the same steps, and all ten are switched before the single
            // pause, so the whole line lights up together.
            SearchAndCount.theCount.numtile7.tilefoundation = SearchAndCount.theCount.numtile7.tilerollover;
            SearchAndCount.theCount.numtile7.setVisible(false);
            SearchAndCount.theCount.numtile7.setVisible(true);

            SearchAndCount.theCount.numtile8.tilefoundation = SearchAndCount.theCount.numtile8.tilerollover;
            SearchAndCount.theCount.numtile8.setVisible(false);
            SearchAndCount.theCount.numtile8.setVisible(true);

            SearchAndCount.theCount.numtile9.tilefoundation = SearchAndCount.theCount.numtile9.tilerollover;
            SearchAndCount.theCount.numtile9.setVisible(false);
            SearchAndCount.theCount.numtile9.setVisible(true);

            SearchAndCount.theCount.numtile10.tilefoundation = SearchAndCount.theCount.numtile10.tilerollover;
            SearchAndCount.theCount.numtile10.setVisible(false);
            SearchAndCount.theCount.numtile10.setVisible(true);


            // One pause covers the whole line; if the thread is interrupted here, the catch
            // swallows it and the restore steps are skipped, leaving every tile on its rollover
            // image.
            Thread.sleep(SleepSpeeds.onethousand);

            // theCount is read again on each statement, so the restore acts on whatever object it
            // holds after the pause, in the same order, with the same hide and show.
            SearchAndCount.theCount.numtile1.tilefoundation = SearchAndCount.theCount.numtile1.theoriginal;
            SearchAndCount.theCount.numtile1.setVisible(false);
            SearchAndCount.theCount.numtile1.setVisible(true);

            SearchAndCount.theCount.numtile2.tilefoundation = SearchAndCount.theCount.numtile2.theoriginal;
            SearchAndCount.theCount.numtile2.setVisible(false);
            SearchAndCount.theCount.numtile2.setVisible(true);

            SearchAndCount.theCount.numtile3.tilefoundation = SearchAndCount.theCount.numtile3.theoriginal;
            SearchAndCount.theCount.numtile3.setVisible(false);
            SearchAndCount.theCount.numtile3.setVisible(true);

            SearchAndCount.theCount.numtile4.tilefoundation = SearchAndCount.theCount.numtile4.theoriginal;
            SearchAndCount.theCount.numtile4.setVisible(false);
            SearchAndCount.theCount.numtile4.setVisible(true);

            SearchAndCount.theCount.numtile5.tilefoundation = SearchAndCount.theCount.numtile5.theoriginal;
            SearchAndCount.theCount.numtile5.setVisible(false);
            SearchAndCount.theCount.numtile5.setVisible(true);

            SearchAndCount.theCount.numtile6.tilefoundation = SearchAndCount.theCount.numtile6.theoriginal;
            SearchAndCount.theCount.numtile6.setVisible(false);
            SearchAndCount.theCount.numtile6.setVisible(true);


            SearchAndCount.theCount.numtile7.tilefoundation = SearchAndCount.theCount.numtile7.theoriginal;
            SearchAndCount.theCount.numtile7.setVisible(false);
            SearchAndCount.theCount.numtile7.setVisible(true);

            SearchAndCount.theCount.numtile8.tilefoundation = SearchAndCount.theCount.numtile8.theoriginal;
            SearchAndCount.theCount.numtile8.setVisible(false);
            SearchAndCount.theCount.numtile8.setVisible(true);

            SearchAndCount.theCount.numtile9.tilefoundation = SearchAndCount.theCount.numtile9.theoriginal;
            SearchAndCount.theCount.numtile9.setVisible(false);
            SearchAndCount.theCount.numtile9.setVisible(true);

            // After the tenth tile the method simply returns; nothing tells SearchAndCount that
            // the flash has finished.
            SearchAndCount.theCount.numtile10.tilefoundation = SearchAndCount.theCount.numtile10.theoriginal;
            SearchAndCount.theCount.numtile10.setVisible(false);
            SearchAndCount.theCount.numtile10.setVisible(true);

        }
        catch (InterruptedException e) {
        }


    }

}
