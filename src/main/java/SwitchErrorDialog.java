/**
 * Takes an exception message but neither stores nor shows it.
 */
public class SwitchErrorDialog {
    
    String ERROR;
    
    public SwitchErrorDialog (String theException) {
    }
    
    
}
