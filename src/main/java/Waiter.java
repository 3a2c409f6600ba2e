class Waiter implements Runnable {
        public void run() {
                try {
                        // Clicks on add-on tiles are blocked until this six second pause ends; an
                        // interrupt leaves them blocked.
                        Thread.sleep(6000);
                        //allow clicks again after the delay
                        AddOnImageTile.notokaytoclick = false;
                } catch (InterruptedException e) {}
        }
}//waiter runnable
