/*
 * Draws one picture tile on a base image and judges the user's choice of it. The mouse listener
 * handles hover highlighting and clicks, and actionPerformed takes the choice made through the
 * switch scan. Both call correctChoiceMade or incorrectChoiceMade, which count attempts in a
 * static field shared by all tiles and drive the round's panel through
 * AudioToPicture.audiotopicture.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class AudioToPictureImageTile extends BufferedCanvas implements Runnable{
	Image tilefoundation, tilerollover, tileimage;
	public String description;
	int TILEWIDTH = 266, TILEHEIGHT = 240;
	String graphicspath;
	/**
	 * Static and shared by every tile in a round; each new tile resets it to 1, so a fresh round
	 * starts on the first attempt.
	 */
	public static int attemptnumber;

	public AudioToPictureImageTile(String image, String description){
		addMouseListener(new ATPMouseListener(this, this));
		graphicspath = DirectoryPaths.AudioToPictureGraphicsPath;
		this.description = description;

		tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath + "tilefoundation.gif");
		tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath + "tilerollover.gif");
		tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath + image);

		setSize(TILEWIDTH, TILEHEIGHT);
		setVisible(true);
		attemptnumber = 1;
	}

	/**
	 * The picture is centred on the 266x240 base: a 200-pixel-wide image is drawn at x (266-200)/2
	 * = 33. The NullPointerException catch covers a null Graphics, which getGraphics gives for a
	 * tile not yet shown.
	 */
	@Override public void paint(Graphics g){
		try{
			g.drawImage(tilefoundation, 0, 0, this);
			g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this)) / 2, (TILEHEIGHT - tileimage.getHeight(this)) / 2,
					this);
		} catch (java.lang.NullPointerException e){}
	}

	public void paintRollover(Graphics g){
		try{
			g.drawImage(tilerollover, 0, 0, this);
			g.drawImage(tileimage, (TILEWIDTH - tileimage.getWidth(this)) / 2, (TILEHEIGHT - tileimage.getHeight(this)) / 2,
					this);
		} catch (java.lang.NullPointerException e){}
	}

	public void run(){
		try{
			Thread.sleep(100);
		} catch (InterruptedException e){
		}
	}

	// selection made through the switch interface
	public void actionPerformed(ActionEvent ae){
		new Debug("action event" + ae.getActionCommand());
		// Clearing allowselection before judging stops a second press from being handled while the
		// first is processed. A wrong switch choice is charged to the highlighted tile.
		if (AudioToPicture.allowselection){
			AudioToPicture.allowselection = false;
			if (AudioToPicture.TARGETDESCRIPTION.equals(description)){
				new Debug("ACTION: do something");
				correctChoiceMade();
			} else{
				incorrectChoiceMade(AudioToPicture.hilightedtile);
			}
		}
	}

	private static class ATPMouseListener extends MouseAdapter implements java.awt.event.ActionListener{
		AudioToPictureImageTile tile;
		private final AudioToPictureImageTile owner;

		public ATPMouseListener(AudioToPictureImageTile owner, AudioToPictureImageTile tile){
			this.owner = owner;
			this.tile = tile;
		}

		@Override public void mouseEntered(MouseEvent e){
			Graphics g = tile.getGraphics();
			if (AudioToPicture.allowselection){
				owner.paintRollover(g);
			} else if( MobileMouseBot.mouserunning && tile.description.equals(AudioToPicture.audiotopicture.t1.description)) {
				owner.paintRollover(g);
			}
			if (g != null) g.dispose();
		}

		@Override public void mouseExited(MouseEvent e){
			Graphics g = tile.getGraphics();
			owner.paint(g);
			if (g != null) g.dispose();
		}

		public void actionPerformed(java.awt.event.ActionEvent ae){
			new Debug(ae.getActionCommand());
		}

		@Override public void mousePressed(MouseEvent e){
			if (AudioToPicture.allowselection){
				AudioToPicture.allowselection = false;
				// The tile under the press is read from the event source and compared with the
				// target.
				if (AudioToPicture.TARGETDESCRIPTION.equals(((AudioToPictureImageTile) e.getSource()).description)){
					new Debug("" + ((AudioToPictureImageTile) e.getSource()).description);
					owner.correctChoiceMade();
				} else{
					owner.incorrectChoiceMade((AudioToPictureImageTile) e.getSource());
				}
			}
		}
	}

	private void correctChoiceMade(){
		new Debug("correct");
		AudioToPicture.allowselection = false;
		if (GeneralSound.gensound == null){
			new GeneralSound();
		}
		// Every attempt plays a congratulation, marks the round answered (ending the scan) and
		// highlights the target; only a first-attempt success passes false to ScreenLoader.
		switch (attemptnumber){
			case 1:
				AudioToPicture.allowselection = false;
				GeneralSound.gensound.playRandomCongratulation();
				AudioToPicture.audiotopicture.answerchosen = true;
				AudioToPicture.audiotopicture.highlightCorrectAnswer();
				new ScreenLoader(false, DirectoryPaths.audiotopic);
				break;
			case 2:
				AudioToPicture.allowselection = false;
				GeneralSound.gensound.playRandomCongratulation();
				AudioToPicture.audiotopicture.answerchosen = true;
				AudioToPicture.audiotopicture.highlightCorrectAnswer();
				new ScreenLoader(true, DirectoryPaths.audiotopic);
				break;
			case 3:
				AudioToPicture.allowselection = false;
				GeneralSound.gensound.playRandomCongratulation();
				AudioToPicture.audiotopicture.answerchosen = true;
				AudioToPicture.audiotopicture.highlightCorrectAnswer();
				new ScreenLoader(true, DirectoryPaths.audiotopic);
				break;
		}
		new Debug("Next screen");
		attemptnumber = 1;
	}

	/**
	 * A wrong choice plays an error for the attempt count. The second wrong choice also hides that
	 * tile, and the third shows the answer with the demonstration mouse, ends the round and resets
	 * the count, so a round allows three wrong choices.
	 */
	private void incorrectChoiceMade(AudioToPictureImageTile thetile){
		new Debug("incorrect" + attemptnumber);
		switch (attemptnumber){
			case 1:
				AudioToPictureSound.thesound.playFirstError();
				attemptnumber++;
				break;
			case 2:
				AudioToPictureSound.thesound.playSecondError();
				attemptnumber++;
				thetile.setVisible(false);
				repaint();
				break;
			case 3:
				AudioToPictureSound.thesound.playThirdError();
				new Debug("Next screen");
				AudioToPicture.allowselection = false;
				AudioToPicture.audiotopicture.showCorrectAnswer();
				AudioToPicture.audiotopicture.answerchosen = true;
				thetile.setVisible(false);
				repaint();
				new ScreenLoader(true, DirectoryPaths.audiotopic);
				attemptnumber = 1;
				break;
		}
	}
}
