import java.awt.Toolkit;

/**
 * The big tile under the choices. It shows the target picture itself from the Picture to Picture
 * folder and keeps PartToWholeTargetTile's painting and its flashing run.
 */
public class PictureToPictureTargetTile extends PartToWholeTargetTile{

	public PictureToPictureTargetTile(String image, String description){
            super(image, description);
            // Set after super(...), so these values replace whatever the parent constructor put in
            // these fields.
            graphicspath = DirectoryPaths.PictureToPictureGraphicsPath;
            tilefoundation = Toolkit.getDefaultToolkit().getImage(graphicspath+"targettilefoundation.gif");
            tilerollover = Toolkit.getDefaultToolkit().getImage(graphicspath+"targettilerollover.gif");
            tileimage = Toolkit.getDefaultToolkit().getImage(graphicspath+image);
	}

}
