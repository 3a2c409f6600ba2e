import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 *
 * A server dedicated to writing/reading/storing information
 * about the Switchevent's COM port.
 *
 **/
public class SwitchPreferences {

	public static String switchCOM = "0";  	// current COM port
	public static SwitchPreferences sp;

	/**
	 * Reads only the first line as the COM port; a missing file keeps "0".
	 */
	public  SwitchPreferences() {
        SwitchPreferences.sp = this;
		try {
			FileInputStream fis = new FileInputStream(DirectoryPaths.switchfilepath);
			BufferedReader ds = new BufferedReader(new InputStreamReader(fis));

			// An empty file gives null.
			switchCOM = ds.readLine();
			ds.close();
            new Debug2("switch prefs read, using com port: "+switchCOM);
			
		} catch (java.io.FileNotFoundException f) {
			new Debug("File Missing: "+f); //Line 1: Switch COM Port 
		} catch (java.io.IOException i) {
			new Debug("IO Error: "+i);
		}

	}

	public String getCOMSetting() {
		return switchCOM;
	}
    
    /**
     * Throws NumberFormatException for a non-numeric or null value.
     */
    public int getCOMSettingAsInt() { 
    return Integer.parseInt(switchCOM);
    }

	public void setCOMSetting(String port) {
		switchCOM = port;
	}
    
     public void setCOMSetting(int port) {
		switchCOM = String.valueOf(port);
	}

	public static void writeSwitchPrefsToFile () {
		
		try {
			FileOutputStream fos = new FileOutputStream(DirectoryPaths.switchfilepath);
			DataOutputStream ds = new DataOutputStream(fos);
			// Writes the port with no line break, matching the single line that readLine expects.
			ds.writeBytes(switchCOM);
            ds.flush();
			ds.close();
			
		} catch (java.io.FileNotFoundException f) {
			new Debug("File Missing: "+f); //Line 1: Switch COM Port 
		} catch (java.io.IOException i) {
			new Debug("IO Error: "+i);
		}

	}
}
