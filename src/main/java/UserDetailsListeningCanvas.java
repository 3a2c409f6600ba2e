/*
 * Extends the image canvas with a rollover image shown while the mouse is over it; the first image
 * is restored on exit. A mouse press compares the event source with the canvases held by the
 * shared UserDetails instance and runs the matching screen load or action. Each test is a separate
 * if, so one press checks all five canvases.
 */
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class UserDetailsListeningCanvas extends UserDetailsCanvas implements MouseListener {
    Image theoldimage, imagerollover;

    public UserDetailsListeningCanvas(String imagename,String rollovername) {
        super(imagename);
        addMouseListener(this);
        imagerollover = Toolkit.getDefaultToolkit().getImage(rollovername);
        // Keeps the first image so mouseExited can restore it after mouseEntered swaps theImage.
        theoldimage = theImage;
    }

    public void mouseExited(MouseEvent e) {
        theImage = theoldimage;
        repaint();
    }

    public void mouseEntered(MouseEvent e) {
        theImage = imagerollover;
        repaint();
    }

    public void mouseClicked(MouseEvent m) {
    }

    public void mousePressed(MouseEvent m) {
        if (m.getSource().equals(UserDetails.ud.West2)) {
        ModuleHolderApplet.bigApp.loadLoginScreen();
        }
 if (m.getSource().equals(UserDetails.ud.West10)) {
     //load screen
     ModuleHolderApplet.bigApp.loadUserRecordScreen();
 }

  if (m.getSource().equals(UserDetails.ud.West6)) {
      ModuleHolderApplet.bigApp.loadSwitchScreen();
 }
 if (m.getSource().equals(UserDetails.ud.West8)) {
     //save and update
     UserDetails.ud.saveAndUpdate();
 }
  // The name list is rebuilt only after the CCDialog has been constructed.
  if (m.getSource().equals(UserDetails.ud.West4)) {
      new CCDialog();
      //then update name list
      UserDetails.ud. createNameList();
  }
    }

    public void mouseReleased(MouseEvent m) {
    }


}//end class
