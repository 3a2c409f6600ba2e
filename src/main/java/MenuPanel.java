/*
 * Canvas that draws one image at its top-left corner and can swap it for one of five alternates.
 * returnCenterImage brings back the image it was built with.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;

class MenuPanel extends BufferedCanvas
{

   /**
    * Image currently drawn by paint; oldImage keeps the constructor's image for returnCenterImage.
    */
   Image theImage;
   Image oldImage;
   public int CANVASHEIGHT;
   public int CANVASWIDTH;
   private int scalefactor = 1;
   public Image mtp;
   public Image wif;
   public Image ooo;
   public Image ao;
   public Image hm;

   /** Constructor to use at first */
   public MenuPanel(String imagename,int height, int width)
   {
      super();

      /* get the image file and save off a copy in oldImage
         to use for repainting the base image */
      theImage = Toolkit.getDefaultToolkit().getImage(imagename);
      oldImage = theImage;

      CANVASHEIGHT = height;
      CANVASWIDTH = width;
      // Height comes before width in the arguments, but setSize takes width first. With
      // scalefactor 1, the canvas is exactly width by height.
      setSize(CANVASWIDTH * scalefactor, CANVASHEIGHT * scalefactor);
      setVisible(true);
   }

   /**
    * Loads the five alternates; with the three-argument constructor these fields stay null.
    */
   public MenuPanel(String imagename, int height, int width, String mtp, String wif, String ooo, String ao, String hm)
   {
      this(imagename,height, width);
      this.mtp = Toolkit.getDefaultToolkit().getImage(mtp);
      this.wif = Toolkit.getDefaultToolkit().getImage(wif);
      this.ooo = Toolkit.getDefaultToolkit().getImage(ooo);
      this.ao = Toolkit.getDefaultToolkit().getImage(ao);
      this.hm = Toolkit.getDefaultToolkit().getImage(hm);
   }

   /**
    * Passing this as the ImageObserver lets the canvas repaint as image data arrives, since
    * getImage returns before loading finishes.
    */
   public void paint(Graphics g)
   {
      /* do this with paint because this is a canvas */
      g.drawImage(theImage, 0, 0, this);
   }

   /**
    * Each paint method swaps the drawn image and asks for a repaint; the swap lasts until another
    * call or returnCenterImage.
    */
   public void paintMTP()
   {
      theImage=mtp;
      repaint();
   }

   public void paintWIF()
   {
      theImage=wif;
      repaint();
   }

   public void paintOOO()
   {
      theImage=ooo;
      repaint();
   }

   public void paintAO()
   {
      theImage=ao;
      repaint();
   }

   public void paintHM()
   {
      theImage=hm;
      repaint();
   }

   public void returnCenterImage()
   {
      theImage = oldImage;
     repaint();
   }
}
