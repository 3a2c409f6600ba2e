/*
 * Reads the install path from a settings file into the static INSTALLED_PATH, using the local file
 * in testing mode. Only the second line is used; a missing file or read error is logged and leaves
 * INSTALLED_PATH unchanged.
 */
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

public class BaseDirectoryPathsReader {

	public static String INSTALLED_DRIVE;
	public static String INSTALLED_FOLDER;
	public static String CD_DRIVE;
	public static String INSTALLED_PATH;
	
	public BaseDirectoryPathsReader(){
		try{
			FileInputStream fis;
			if(ModuleHolderApplet.testingmode==false)
				fis = new FileInputStream(DirectoryPaths.basepathsfilename);
			else
				fis = new FileInputStream(DirectoryPaths.basepathsfilenamelocal);
			BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
			String line;
			
			// the path is the value after '=' on the second line
			reader.readLine();
			line=reader.readLine();
			reader.close();
			// Keeps the text after the first '='; with no '=', indexOf gives -1 and the whole line
			// is kept, and a file with fewer than two lines leaves line null and throws.
			INSTALLED_PATH=line.substring(line.indexOf("=")+1);
			
		}catch (FileNotFoundException f){
			new Debug(""+f);
		}catch (IOException i){
			new Debug(""+i);
		}
	}
}
