/**
 * Builds the list of WAV file paths for one lesson section, picked by matching the constructor's
 * string against fixed names and DirectoryPaths constants; each builder method fills the shared
 * filenames array by numbering files in a loop and then overwriting some slots with lettered
 * variants. getFiles hands back that array, which stays null when no section matches, and a null
 * section throws from equals.
 */
public class AudioFileLibrary {

	/**
	 * Order of entries is the play order callers index into; it is returned as the same array
	 * object, so changes by a caller show here too.
	 */
	private String[] filenames; 
	/**
	 * Names are appended straight onto this path with no separator inserted between them.
	 */
	private static String basepath = DirectoryPaths.audiofilepath;		


	public AudioFileLibrary (String section) {

		if (section.equals("Intro")) createIntroAudio();

		if (section.equals("General")) createGeneralAudio();

		if (section.equals(DirectoryPaths.pictopic)) createPicToPicAudio();

		if (section.equals(DirectoryPaths.audiotopic)) createAudioToPicAudio();
		
		if (section.equals(DirectoryPaths.parttowhole)) createPartToWholeAudio();			
		
		if (section.equals(DirectoryPaths.whatsitfor)) createWhatsItForAudio();

		if (section.equals(DirectoryPaths.addon)) createAddOnAudio();

		if (section.equals(DirectoryPaths.oddoneout)) createOddOneOutAudio();
		
		if (section.equals(DirectoryPaths.counting)) createCountingAudio();
		
		if (section.equals(DirectoryPaths.searchandcount)) createCountingDiscriminationAudio();
	}
	
	
	
	private void createIntroAudio () {

		filenames = new String[22];

		// Writes 1.wav to 22.wav; slots 18 to 21 are replaced next, so the list ends 18.wav,
		// 8a.wav, 8b.wav, 8c.wav, 8d.wav.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i+1) + ".wav";

		filenames[18] = "" + basepath + "8a.wav";
		filenames[19] = "" + basepath + "8b.wav";
		filenames[20] = "" + basepath + "8c.wav";
		filenames[21] = "" + basepath + "8d.wav";
	}

	

	private void createGeneralAudio () {

		filenames = new String[31];

		// Offset 19 gives 19.wav at slot 0 and 37.wav at slot 18; slots 19 to 30 are then replaced
		// by lettered files.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i+19) + ".wav";

		filenames[19] = "" + basepath + "23b.wav";
		filenames[20] = "" + basepath + "23c.wav";
		filenames[21] = "" + basepath + "23d.wav";
		filenames[22] = "" + basepath + "27a.wav";
		filenames[23] = "" + basepath + "29a.wav";
		filenames[24] = "" + basepath + "29b.wav";
		filenames[25] = "" + basepath + "31a.wav";
		filenames[26] = "" + basepath + "31b.wav";
		filenames[27] = "" + basepath + "31c.wav";
		filenames[28] = "" + basepath + "31d.wav";
		filenames[29] = "" + basepath + "31e.wav";
		filenames[30] = "" + basepath + "31f.wav";
	}



	private void createPicToPicAudio () {

		filenames = new String[12];

		// Gives 38.wav to 49.wav.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i+38) + ".wav";

	}


	private void createAudioToPicAudio () {

		filenames = new String[97];

		for (int i=0; i<7; i++)
			filenames[i] = "" + basepath + (i+50) + ".wav";

		// i-6 starts the A series at A1 for slot 7 and ends at A90 for slot 96.
		for (int i=7; i<filenames.length; i++)
			filenames[i] = "" + basepath + "A" + (i-6) + ".wav";
	}



	private void createPartToWholeAudio () {

		filenames = new String[11];

		// Gives 57.wav to 67.wav.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i+57) + ".wav";
	}


	private void createWhatsItForAudio () {

		filenames = new String[99];

		for (int i=0; i<8; i++)
			filenames[i] = "" + basepath + (i+68) + ".wav";

		// i-7 gives B1 at slot 8 through B91 at slot 98.
		for (int i=8; i<filenames.length; i++)
			filenames[i] = "" + basepath + "B" + (i-7) + ".wav";
	}



	private void createOddOneOutAudio () {

		filenames = new String[28];

		for (int i=0; i<12; i++)
			filenames[i] = "" + basepath + (i+76) + ".wav";

		// i-12 starts at C0, so slot 24 holds C12; slots 25 to 27 are then replaced with the a
		// variants.
		for (int i=12; i<filenames.length; i++)
			filenames[i] = "" + basepath + "C" + (i-12) + ".wav";

		filenames[25] = "" + basepath + "C3a.wav";
		filenames[26] = "" + basepath + "C6a.wav";
		filenames[27] = "" + basepath + "C9a.wav";
	}

	private void createAddOnAudio () {

		filenames = new String[32];

		for (int i=0; i<13; i++)
			filenames[i] = "" + basepath + (i+88) + ".wav";

		// i-12 gives D1 to D4 in slots 13 to 16; every later slot is replaced below.
		for (int i=13; i<filenames.length; i++)
			filenames[i] = "" + basepath + "D" + (i-12) + ".wav";

		filenames[17] = "" + basepath + "100a.wav";
		filenames[18] = "" + basepath + "100b.wav";
		filenames[19] = "" + basepath + "98a.wav";
		filenames[20] = "" + basepath + "98b.wav";
		filenames[21] = "" + basepath + "100c.wav";
		filenames[22] = "" + basepath + "100d.wav";
		filenames[23] = "" + basepath + "100e.wav";
		filenames[24] = "" + basepath + "D1a.wav";
		filenames[25] = "" + basepath + "D1b.wav";
		filenames[26] = "" + basepath + "D2a.wav";
		filenames[27] = "" + basepath + "D2b.wav";
		filenames[28] = "" + basepath + "D3a.wav";
		filenames[29] = "" + basepath + "D3b.wav";
		filenames[30] = "" + basepath + "D4a.wav";
		filenames[31] = "" + basepath + "D4b.wav";

	
	}
	
	private void createCountingAudio () {
	
		filenames = new String[17];
		
		// Only slots 0 to 6 keep numbered names, 101.wav to 107.wav; the rest become F1a to F1j.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i + 101) + ".wav";

		filenames[7] = "" + basepath + "F1a.wav";
		filenames[8] = "" + basepath + "F1b.wav";
		filenames[9] = "" + basepath + "F1c.wav";
		filenames[10] = "" + basepath + "F1d.wav";
		filenames[11] = "" + basepath + "F1e.wav";
		filenames[12] = "" + basepath + "F1f.wav";
		filenames[13] = "" + basepath + "F1g.wav";
		filenames[14] = "" + basepath + "F1h.wav";
		filenames[15] = "" + basepath + "F1i.wav";
		filenames[16] = "" + basepath + "F1j.wav";
		
	}
	
	private void createCountingDiscriminationAudio () {
	
		filenames = new String[47];
		
		// Slots 6 onward are replaced by the next loop, leaving 101.wav to 106.wav here.
		for (int i=0; i<filenames.length; i++)
			filenames[i] = "" + basepath + (i + 101) + ".wav";
		
		// i-5 gives E1 at slot 6 through E41 at slot 46.
		for (int i=6; i<(filenames.length); i++)
			filenames[i] = "" + basepath + "E" + (i - 5) + ".wav";
			
		
	}


	public String[] getFiles () {
		return filenames;
	}

}
