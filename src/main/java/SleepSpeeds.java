/**
 * This is a little class to hold all of the different sleep speeds for threads (how long to sleep in ms.)
 *
 */
public class SleepSpeeds {
    
    /**
     * These are mutable statics in milliseconds, so every reader after a scalespeeds call sees the
     * scaled values.
     */
    public static int onehundred  = 100;
    
    public static int twohundred  = 200;
    
    public static int fivehundred  = 500;
    
    public static int sevenhundred  = 700;
    
    public static int onethousand  = 1000;
    
    public static int twothousand  = 2000;
    
    public static int twothousandfivehundred  = 2500;
    
    public static int threethousand  = 3000;
    
    public static int fourthousand = 4000;
    
    public static int fivethousand = 5000; 
    
    public static int sixthousand = 6000;
    
    public static int seventhousand = 7000;
    
    public static int eightthousand = 8000;
    
    public static int ninethousand = 9000;
    
    public static int tenthousand = 10000;
    
    /**
     * The switch timings are not changed by scalespeeds.
     */
    public static int switchacceptance = 200;
    
    public static int switchdebounce = 100;
    
    /**
     * Has no initial value, so it stays 0 until something assigns it.
     */
    public static int switchdelay;
    
    /**
     * Each call multiplies the already-scaled values again, so two calls take onehundred from 100
     * to 120 and then to 144.
     */
    public void speedby1_2 () {
    this.scalespeeds(1.2);
    }
    
    public void speedby1_4 () {
    this.scalespeeds(1.4);
    }
    
    public void speedby1_6 () {
    this.scalespeeds(1.6);
    }
    
    public void speedby1_8 () {
    this.scalespeeds(1.8);
    }
    
    public void doubleSpeeds() {
    this.scalespeeds(2);
    }
    
    public static int animationspeed =50;
    
    public static int restorecursordelay = 2000;
    
     /**
      * Multiplies nine of the fields and truncates each result with an int cast; doubleSpeeds, for
      * example, takes onethousand from 1000 to 2000. sevenhundred, six to ten thousand,
      * animationspeed, restorecursordelay and the switch values are left unchanged.
      */
     public void scalespeeds (double scaleamount) {
        SleepSpeeds.onehundred = (int) (SleepSpeeds.onehundred * scaleamount);
         SleepSpeeds.twohundred = (int) (SleepSpeeds.twohundred * scaleamount);
          SleepSpeeds.fivehundred = (int) (SleepSpeeds.fivehundred * scaleamount);
          SleepSpeeds.onethousand = (int) (SleepSpeeds.onethousand * scaleamount);
          SleepSpeeds.twothousand = (int) (SleepSpeeds.twothousand * scaleamount);
          SleepSpeeds.twothousandfivehundred = (int) (SleepSpeeds.twothousandfivehundred * scaleamount);
          SleepSpeeds.threethousand = (int) (SleepSpeeds.threethousand * scaleamount);
          SleepSpeeds.fourthousand = (int) (SleepSpeeds.fourthousand * scaleamount);
         SleepSpeeds.fivethousand = (int) (SleepSpeeds.fivethousand * scaleamount);
    
    }
}
