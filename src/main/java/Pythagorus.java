/**
 * The hypotenuse of a right triangle, for the pointer's moves.
 */
public class Pythagorus {

    public static int getHypot(int x, int y) {
        // The cast truncates: getHypot(3, 4) is 5, getHypot(1, 1) is 1.
        return (int) Math.hypot(x, y);
    }
}
