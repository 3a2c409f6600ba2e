/**
 * Animates a matched picture tile from the stack into the next empty row of the add-on board on
 * its own thread, then moves the game on. The constructor stores the tile's description and starts
 * the thread at once. run picks the row from AddOn.matchesmade (0 top, 1 middle, 2 lower) and
 * steps the stack and deposit frames with a fixed sleep between them. It then swaps in the
 * matching deposit tile, marks the row in pictureplaced and increments matchesmade. On the third
 * match it records a level from the help count and loads the main menu; otherwise it shows the
 * next stack tile.
 */
public class AddOnTileMove implements Runnable{
	String tiledesc;
	static AddOnAnimationTile STACKa, STACKb, STACKc, STACKd, STACKe, STACKf, STACKg, TOPa, TOPb, TOPc, TOPd, TOPe;
	static AddOnAnimationTile STACKh, STACKi, STACKj, STACKk, STACKl, STACKm, STACKn, MIDa, MIDb, MIDc, MIDd, MIDe;
	static AddOnAnimationTile STACKo, STACKp, STACKq, STACKr, LOWa, LOWb, LOWc, LOWd;
	static AddOnAnimationTile WASTEBINa, WASTEBINb, WASTEBINc, WASTEBINd, WASTEBINe, WASTEBINf, WASTEBINg;
	
	public AddOnTileMove(String tiledesc){
		this.tiledesc = tiledesc;
		Thread t = new Thread(this);
		t.start();
	}
	public void run(){
		try{Thread.sleep(0);
			new Debug2("addon is:"+AddOn.addon.stack);
			// Both flags are set before the first frame. placingtile is cleared only after the
			// row, the counter and the next tile are updated, and it stays true if a sleep is
			// interrupted.
			AddOnImageTile.allowrollover = false;
			AddOn.placingtile = true;
			if (AddOn.matchesmade == 0){  //top row
				AddOn.addon.stack.paintStackA();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackB();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackC();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackD();
				// Each deposit frame sets the paint mode and its foundation image before
				// update3DepositTiles, so the refresh sees the two together; the top row uses
				// modes 1 to 5 with TOPa to TOPe.
				AddOn.addon.deposit1.PAINTMETHOD = 1;
				AddOn.addon.deposit1.tilefoundation = AddOnImageTile.TOPa;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackE();
				AddOn.addon.deposit1.PAINTMETHOD = 2;
				AddOn.addon.deposit1.tilefoundation = AddOnImageTile.TOPb;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackF();
				AddOn.addon.deposit1.PAINTMETHOD = 3;
				AddOn.addon.deposit1.tilefoundation = AddOnImageTile.TOPc;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackG();
				AddOn.addon.deposit1.PAINTMETHOD = 4;
				AddOn.addon.deposit1.tilefoundation = AddOnImageTile.TOPd;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.deposit1.PAINTMETHOD = 5;
				AddOn.addon.deposit1.tilefoundation = AddOnImageTile.TOPe;
				AddOn.addon.update3DepositTiles();
				AddOn.addon.stack.repaint();
				// The animated deposit's mode is set back to 0 before deposit1 is replaced by the
				// real tile.
				AddOn.addon.deposit1.PAINTMETHOD = 0;
				// Whichever answer tile has the same description as the moved tile becomes the
				// row's deposit. If more than one matches, the later check wins; if none matches,
				// the animated deposit stays in place.
				if(tiledesc.equals(AddOn.addon.deposit1a.description))AddOn.addon.deposit1 = AddOn.addon.deposit1a;
				if(tiledesc.equals(AddOn.addon.deposit2a.description))AddOn.addon.deposit1 = AddOn.addon.deposit2a;
				if(tiledesc.equals(AddOn.addon.deposit3a.description))AddOn.addon.deposit1 = AddOn.addon.deposit3a;
				AddOn.pictureplaced[0] = true;
			}
			else if (AddOn.matchesmade ==1){		//middle row
				new Debug2("animate to middle tile");
				AddOn.addon.stack.paintStackH();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackI();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackJ();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackK();
				// The middle row uses modes 6 to 9 with MIDa to MIDd, one frame fewer than the top
				// row.
				AddOn.addon.deposit2.PAINTMETHOD = 6;
				AddOn.addon.deposit2.tilefoundation = AddOnImageTile.MIDa;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackL();
				AddOn.addon.deposit2.PAINTMETHOD = 7;
				AddOn.addon.deposit2.tilefoundation = AddOnImageTile.MIDb;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackM();
				AddOn.addon.deposit2.PAINTMETHOD = 8;
				AddOn.addon.deposit2.tilefoundation = AddOnImageTile.MIDc;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackN();
				AddOn.addon.deposit2.PAINTMETHOD = 9;
				AddOn.addon.deposit2.tilefoundation = AddOnImageTile.MIDd;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				// Clearing tileimage empties the stack before the repaint.
				AddOn.addon.stack.tileimage=null;
				AddOn.addon.stack.repaint();
				if(tiledesc.equals(AddOn.addon.deposit1a.description))AddOn.addon.deposit2 = AddOn.addon.deposit1a;
				if(tiledesc.equals(AddOn.addon.deposit2a.description))AddOn.addon.deposit2 = AddOn.addon.deposit2a;
				if(tiledesc.equals(AddOn.addon.deposit3a.description))AddOn.addon.deposit2 = AddOn.addon.deposit3a;
				AddOn.pictureplaced[1] = true; 
			}
			else if (AddOn.matchesmade ==2){		//lower row
				new Debug2("animate to lower tile");
				AddOn.addon.stack.paintStackO();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackP();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackQ();
				// From here the lower row moves the skip tile through bin frames A to F alongside
				// the last stack frames, and then uses deposit modes 11 to 14 with LOWa to LOWd.
				AddOn.addon.skiptile.paintBinA();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.paintStackR();
				AddOn.addon.skiptile.paintBinB();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.stack.tileimage = null;
				AddOn.addon.stack.repaint();
				AddOn.addon.skiptile.paintBinC();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.skiptile.paintBinD();
				AddOn.addon.deposit3.PAINTMETHOD = 11;
				AddOn.addon.deposit3.tilefoundation = AddOnImageTile.LOWa;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.skiptile.paintBinE();
				AddOn.addon.deposit3.PAINTMETHOD = 12;
				AddOn.addon.deposit3.tilefoundation = AddOnImageTile.LOWb;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.skiptile.paintBinF();
				AddOn.addon.deposit3.PAINTMETHOD = 13;
				AddOn.addon.deposit3.tilefoundation = AddOnImageTile.LOWc;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				AddOn.addon.skiptile.repaint();
				AddOn.addon.deposit3.PAINTMETHOD = 14;
				AddOn.addon.deposit3.tilefoundation = AddOnImageTile.LOWd;
				AddOn.addon.update3DepositTiles();
				Thread.sleep(SleepSpeeds.animationspeed);
				if(tiledesc.equals(AddOn.addon.deposit1a.description))AddOn.addon.deposit3 = AddOn.addon.deposit1a;
				if(tiledesc.equals(AddOn.addon.deposit2a.description))AddOn.addon.deposit3 = AddOn.addon.deposit2a;
				if(tiledesc.equals(AddOn.addon.deposit3a.description))AddOn.addon.deposit3 = AddOn.addon.deposit3a;
				AddOn.pictureplaced[2] = true;
			}
			// The counter still goes up when matchesmade was already 3 or more and no row was
			// animated.
			AddOn.matchesmade++;
			AddOn.addon.update3DepositTiles();
			if (AddOn.matchesmade ==3){
				AddOn.addon.topright.remove(AddOn.addon.stack);
				//level depends on how much help was used
				String L1 = "0";
				// A helptotal of 0 gives "a", 1 or 2 gives "b", and 3 or more gives "c". For
				// example, helptotal 2 passes the >0 test but not the >2 test, so L1 is "b". The
				// default "0" remains only for a negative total.
				if (AddOnImageTileStack.aoitc.helptotal==0) L1 = "a";
				if (AddOnImageTileStack.aoitc.helptotal>0) L1 = "b";
				if (AddOnImageTileStack.aoitc.helptotal>2) L1 = "c";
				UserRecord.ur.setAddOnLevels(L1);
				new Debug2("loading main menu");
				AddOnImageTileStack.aoitc.loadMainMenu();
			} else {
				// okayToShowTile is set true before showNextTile runs, and rollover is switched
				// off again afterwards.
				AddOnImageTileStack.aoitc.okayToShowTile = true;
				AddOnImageTileStack.aoitc.showNextTile();
				AddOnImageTile.allowrollover = false;
			}
			AddOn.allowselection = true;
			AddOn.placingtile = false;
		}catch(InterruptedException IE){}
		
		
	}
}
