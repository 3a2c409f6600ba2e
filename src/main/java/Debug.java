/**
 * Accepts a message and does nothing with it, so each call has no effect.
 */
public class Debug {


    public Debug(String message) {

    }


}
