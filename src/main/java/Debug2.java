/**
 * Accepts a message and ignores it, so constructing one has no effect.
 */
public class Debug2 {


    public Debug2(String message) {

    }


}
