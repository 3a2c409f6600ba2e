import java.awt.Image;
import java.awt.Toolkit;

/**
 * A menu's preview panel: rollover(n) shows the n-th rollover picture and keeps the one it
 * replaced in tempstore; endrollover() puts the panel's own picture back.
 */
class RolloverMatchPanel extends MatchPanel
{
  Image tempstore;
  private Image ownImage;
  private Image[] rolloverImages;

  public RolloverMatchPanel(String name, String[] rollovers, int height, int width)
  {
    super(name, height, width);
    // The picture MatchPanel set, kept so endrollover can restore it after any number of
    // rollovers.
    ownImage = theImage;
    rolloverImages = new Image[rollovers.length];
    for (int i = 0; i < rollovers.length; i++)
      rolloverImages[i] = Toolkit.getDefaultToolkit().getImage(rollovers[i]);
  }

  public void rollover(int n)
  {
    // Two rollovers in a row leave tempstore holding the first rollover picture, not the panel's
    // own.
    tempstore = theImage;
    // n counts from 1: rollover(1) shows rollovers[0]. n of 0, or past the array, throws.
    theImage = rolloverImages[n - 1];
    repaint();
  }

  public void endrollover()
  {
    theImage = ownImage;
    repaint();
  }
}
