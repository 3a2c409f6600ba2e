/*
 * Holds the current user's settings as a panel. It reads them from the string array that
 * User.userclass.getUser() returns. The constructor parses the name, the switch flag and one
 * integer level per activity from named positions. It then copies fixed slots 10 to 33 into one
 * array per activity. The setters write those same slots back into the user array and then call
 * User.writeUserToFile, so a saved record reads back into the same arrays.
 */
import java.awt.Panel;

public class UserRecord extends Panel {
	public String name;
	public boolean switchuser;
	/**
	 * Set at the end of the constructor, so it stays unchanged if reading the record throws.
	 */
	public static UserRecord ur;
	public int pictopicLEVEL, audiotopicLEVEL, parttowholeLEVEL,
			whatsitforLEVEL, oddoneoutLEVEL, addonLEVEL, countingLEVEL,
			searchcountLEVEL;

	public String PICTURETOPICTURE[];
	public String PARTTOWHOLE[];
	public String AUDIOTOPICTURE[];
	public String WHATSITFOR[];
	public String ODDONEOUT[];
	public String ADDON[];
	public String COUNTING[];
	public String SEARCHANDCOUNT[];
	/**
	 * The raw user record; it needs at least 34 entries, or setUpStoredLevels fails with an index
	 * error.
	 */
	String s[];

	public UserRecord() {
		// Creates the User first; the record is then taken from User.userclass.
		new User();
		s = User.userclass.getUser();
		new Debug("user is" + s[User.namepos] + "s length : " + s.length);
		setUpCurrentLevels();
		setUpStoredLevels();
		ur = this;
		new Debug("level 1 level 2" + AUDIOTOPICTURE[0] + AUDIOTOPICTURE[1]);
	}// constructor

	private void setUpCurrentLevels() {
		name = s[User.namepos];
		// Boolean.valueOf gives true only for the text "true" in any case, so any other value, or
		// null, gives false.
		switchuser = Boolean.valueOf(s[User.switchpos]).booleanValue();
		// Integer.parseInt throws NumberFormatException if a level slot is not a whole number,
		// which stops the constructor.
		pictopicLEVEL = Integer.parseInt(s[User.pictopicpos]);
		audiotopicLEVEL = Integer.parseInt(s[User.audiotopicpos]);
		parttowholeLEVEL = Integer.parseInt(s[User.parttowholepos]);
		whatsitforLEVEL = Integer.parseInt(s[User.whatsitpos]);
		oddoneoutLEVEL = Integer.parseInt(s[User.oddonepos]);
		addonLEVEL = Integer.parseInt(s[User.addonpos]);
		countingLEVEL = Integer.parseInt(s[User.countingpos]);
		searchcountLEVEL = Integer.parseInt(s[User.searchcountpos]);

	}// setUpCurrentlevels

	/**
	 * Slots are laid out in order: picture to picture 10 to 13, part to whole 14 to 17, audio to
	 * picture 18 to 21, what's it for 22 to 25, odd one out 26 to 28, add on 29, counting 30 and
	 * 31, search and count 32 and 33.
	 */
	private void setUpStoredLevels() {
		// picture to picture info
		PICTURETOPICTURE = new String[4];
		PICTURETOPICTURE[0] = s[10];
		PICTURETOPICTURE[1] = s[11];
		PICTURETOPICTURE[2] = s[12];
		PICTURETOPICTURE[3] = s[13];
		// part to whole info
		PARTTOWHOLE = new String[4];
		PARTTOWHOLE[0] = s[14];
		PARTTOWHOLE[1] = s[15];
		PARTTOWHOLE[2] = s[16];
		PARTTOWHOLE[3] = s[17];
		// audio to picture
		AUDIOTOPICTURE = new String[4];
		AUDIOTOPICTURE[0] = s[18];
		AUDIOTOPICTURE[1] = s[19];
		AUDIOTOPICTURE[2] = s[20];
		AUDIOTOPICTURE[3] = s[21];
		// whatsitforinfo
		WHATSITFOR = new String[4];
		WHATSITFOR[0] = s[22];
		WHATSITFOR[1] = s[23];
		WHATSITFOR[2] = s[24];
		WHATSITFOR[3] = s[25];
		// oddoneout info
		ODDONEOUT = new String[3];
		ODDONEOUT[0] = s[26];
		ODDONEOUT[1] = s[27];
		ODDONEOUT[2] = s[28];
		// add on info
		ADDON = new String[1];
		ADDON[0] = s[29];
		// counting
		COUNTING = new String[2];
		COUNTING[0] = s[30];
		COUNTING[1] = s[31];
		// search and count
		SEARCHANDCOUNT = new String[2];
		SEARCHANDCOUNT[0] = s[32];
		SEARCHANDCOUNT[1] = s[33];
	}// setUpStoredLevels

	public void setPictureToPictureLevels(String L1, String L2, String L3,
			String L4) {
		// Writes into the array getUser returns, not into this object's arrays, so
		// PICTURETOPICTURE and the rest keep their old values until a new UserRecord is built.
		User.userclass.getUser()[10] = L1;
		User.userclass.getUser()[11] = L2;
		User.userclass.getUser()[12] = L3;
		User.userclass.getUser()[13] = L4;
		// Each setter saves the file right away, so every call writes once.
		User.writeUserToFile();
	}
	public void setPartToWholeLevels(String L1, String L2, String L3, String L4) {
		User.userclass.getUser()[14] = L1;
		User.userclass.getUser()[15] = L2;
		User.userclass.getUser()[16] = L3;
		User.userclass.getUser()[17] = L4;
		User.writeUserToFile();
	}

	public void setAudioToPictureLevels(String L1, String L2, String L3,
			String L4) {
		User.userclass.getUser()[18] = L1;
		User.userclass.getUser()[19] = L2;
		User.userclass.getUser()[20] = L3;
		User.userclass.getUser()[21] = L4;
		User.writeUserToFile();
	}

	public void setWhatsItForLevels(String L1, String L2, String L3, String L4) {
		User.userclass.getUser()[22] = L1;
		User.userclass.getUser()[23] = L2;
		User.userclass.getUser()[24] = L3;
		User.userclass.getUser()[25] = L4;
		User.writeUserToFile();
	}

	public void setOddOneOutLevels(String L1, String L2, String L3) {
		User.userclass.getUser()[26] = L1;
		User.userclass.getUser()[27] = L2;
		User.userclass.getUser()[28] = L3;
		User.writeUserToFile();
	}

	public void setAddOnLevels(String set) {
		User.userclass.getUser()[29] = set;
		User.writeUserToFile();
	}

	public void setCountingLevels(String L1, String L2) {
		User.userclass.getUser()[30] = L1;
		User.userclass.getUser()[31] = L2;
		User.writeUserToFile();
	}

	public void setSearchCountingLevels(String L1, String L2) {
		User.userclass.getUser()[32] = L1;
		User.userclass.getUser()[33] = L2;
		User.writeUserToFile();
	}
}
