/**
 * An empty class with no members or behaviour.
 */
public class CCDialog2{
}
