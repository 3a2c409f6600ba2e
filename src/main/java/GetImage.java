/*
 * Loads images by file name through the default AWT toolkit and keeps the latest instance
 * statically.
 */
import java.awt.Image;
import java.awt.Toolkit;

public class GetImage {

    static GetImage imager;
    public GetImage() {
        imager = this;
    }
    
    public Image getImage(String image) {
        return  Toolkit.getDefaultToolkit().getImage(image);
    }

}
