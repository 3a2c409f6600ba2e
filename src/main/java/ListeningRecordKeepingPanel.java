/*
 * Rollover image buttons on the record-keeping screen. Entering and exiting swap between the
 * rollover image and the saved image. Pressing EastNorthEast loads the login screen, and pressing
 * EastSouthEast prints RecordKeeping.rk in landscape.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

class ListeningRecordKeepingPanel
    extends RecordKeepingPanel
    implements MouseListener {
  Image imagerollover;
  Image theoldimage;

  public ListeningRecordKeepingPanel(String imagename, String imagerollover,
                                     int height, int width) {
    super(imagename, height, width);
    this.imagerollover = Toolkit.getDefaultToolkit().getImage(imagerollover);
    this.theoldimage = theImage;
    addMouseListener(this);
  }

  public void mousePressed(MouseEvent e) {
    if (e.getSource().equals(RecordKeeping.rk.EastNorthEast)) {
      ModuleHolderApplet.bigApp.loadLoginScreen();
    }
    if (e.getSource().equals(RecordKeeping.rk.EastSouthEast)) {
      new Debug("print screen");

      PrinterJob printJob = PrinterJob.getPrinterJob();
      // The print job is named after the current user, using the name slot of User.userclass's
      // user record.
      printJob.setJobName("Colorcards Report - " +
                          User.userclass.getUser()[User.namepos]);
      PageFormat pf = printJob.defaultPage();
      pf.setOrientation(PageFormat.LANDSCAPE);
      printJob.validatePage(pf);

      // printDialog returns false when the user cancels, and then nothing is printed.
      if (printJob.printDialog()) {
        try {
          printJob.setPrintable(RecordKeeping.rk, pf);
          printJob.print();
        }
        catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }
  }

  public void mouseReleased(MouseEvent e) {}

  public void mouseClicked(MouseEvent e) {}

  public void mouseExited(MouseEvent e) {
    theImage = theoldimage;
    repaint();
  }

  public void mouseEntered(MouseEvent e) {
    theImage = imagerollover;
    repaint();
  }

}
