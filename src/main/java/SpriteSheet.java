import javax.microedition.lcdui.Image;

/**
 * Cuts a vertical strip image into equally tall frames and draws one frame by index through
 * Graphics2.drawRegion.
 */
public final class SpriteSheet
{

    public SpriteSheet(Image image, int frameWidth, int frameHeight)
    {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        imageHeight = image.getHeight();
        // Leftover rows are ignored; a 100-pixel image with 32-pixel frames gives 3 frames
        // starting at y 0, 32 and 64.
        frameCount = imageHeight / frameHeight;
        offsets = new int[frameCount];
        for(int k = 0; k < frameCount; k++)
        {
            offsets[k] = k * frameHeight;
        }

    }

    public final void draw(int frame, int x, int y, int transform, int anchor, Graphics2 g2)
    {
        // An index outside 0 to frameCount - 1 draws nothing.
        if(frame < 0 || frame >= frameCount)
        {
            return;
        } else
        {
            g2.drawRegion(image, 0, offsets[frame], frameWidth, frameHeight, transform, x, y, anchor);
            return;
        }
    }

    private int frameWidth;
    private int frameHeight;
    private int imageHeight;
    private int frameCount;
    private Image image;
    private int offsets[];
}
