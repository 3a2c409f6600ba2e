/*
 * Deposit tile that reacts to the mouse. Hovering over a deposit that is still open lights its
 * ghost rollover image, and leaving restores the ghost. Hover is ignored unless
 * AddOn.allowselection is set and no tile is being placed. A press goes to the shared stack
 * controller aoitc through the waitabit flag, except on the last try, where the current tile's
 * match flag decides between a correct stack click and repositioning the tiles.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class AddOnDropImageTile extends AddOnImageTile {
	public AOMouseListener squeak;
	public boolean intile = false;
	/**
	 * Only the two-argument constructor resets these, so building the solution tiles in AddOn
	 * clears all three flags.
	 */
	public static boolean tile1filled;
	public static boolean tile2filled;
	public static boolean tile3filled;
	/**
	 * Holds the last tile built with the two-argument constructor.
	 */
	public static AddOnDropImageTile addontile;
	public AddOnDropImageTile(String image,String description) {
		super(image,description);
		squeak = new AOMouseListener(this,this);
		addMouseListener(squeak);
		tile1filled = false;
		tile2filled = false;
		tile3filled = false;
		addontile = this;
	}
	public AddOnDropImageTile() {
		addMouseListener(new AOMouseListener(this,this));
	}
	public void run() {
		try{
			Thread.sleep(SleepSpeeds.onehundred);
		}
		catch(InterruptedException e) {
		}
	}
	private static class AOMouseListener extends MouseAdapter implements ActionListener {
		AddOnImageTile tile;
		private final AddOnDropImageTile owner;
		public AOMouseListener(AddOnDropImageTile owner,AddOnImageTile tile) {
			this.owner = owner;
			this.tile = tile;
		}
		public void mouseEntered(MouseEvent e) {
			if(AddOn.allowselection) {
				if(!AddOn.placingtile) {
					new Debug2("<<<<<<<<<");
					owner.intile = true;
					// A deposit counts as open while matchesmade is below its position; for
					// example, with one match made only deposit2 and deposit3 light up.
					if(e.getSource().equals(AddOn.addon.deposit1) && AddOn.matchesmade < 1
					  || e.getSource().equals(AddOn.addon.deposit2) && AddOn.matchesmade < 2
					  || e.getSource().equals(AddOn.addon.deposit3) && AddOn.matchesmade < 3) {
						owner.tilefoundation = owner.ghosttilerollover;
						owner.repaint();
					}
				}
			}
		}
		public void mouseReleased(MouseEvent e) {
		}
		public void mouseClicked(MouseEvent e) {
		}
		public void mouseExited(MouseEvent e) {
			if(AddOn.allowselection) {
				if(!AddOn.placingtile) {
					owner.intile = false;
					if(e.getSource().equals(AddOn.addon.deposit1) && AddOn.matchesmade < 1
					  || e.getSource().equals(AddOn.addon.deposit2) && AddOn.matchesmade < 2
					  || e.getSource().equals(AddOn.addon.deposit3) && AddOn.matchesmade < 3) {
						if(AddOn.allowselection) {
							owner.tilefoundation = owner.originalghost;
						}
						owner.repaint();
					}
					new Debug("the tile is: " + e.getSource());
				}
			}
		}
		public void actionPerformed(ActionEvent ae) {
		}
		public void mousePressed(MouseEvent e) {
			// On the last try the press is taken whatever waitabit holds, and waitabit is set only
			// when the match flag is true.
			if(AddOnImageTileStack.aoitc.lasttryclick) {
				new Debug2("addon drop tile mouse pressed");
				if(AddOnImageTileStack.aoitc.matchcheck[AddOnImageTileStack.aoitc.currenttile]) {
					AddOnImageTileStack.aoitc.playcorrect = true;
					AddOnImageTileStack.aoitc.clickOnStack();
					AddOnImageTileStack.waitabit = true;
				}
				else {
					AddOnImageTileStack.aoitc.playcorrect = false;
					AddOnImageTileStack.aoitc.doPositionTiles();
				}
			}
			else {
				new Debug("clicked");
				if(!AddOnImageTileStack.waitabit) {
					if(AddOn.allowselection) {
						AddOnImageTileStack.aoitc.clickOnStack();
						AddOnImageTileStack.waitabit = true;
						new Debug("accepting click");
					}
				}
				else {
					new Debug("ignoring click");
				}
			}
		}
	}
}
