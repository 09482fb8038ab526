import javax.microedition.lcdui.Image;

public final class SpriteSheet
{

    public SpriteSheet(Image image1, int i, int j)
    {
        image = image1;
        frameWidth = i;
        frameHeight = j;
        imageHeight = image1.getHeight();
        // Frames are stacked vertically. A partial strip at the bottom is ignored, because the
        // height division truncates.
        frameCount = imageHeight / j;
        offsets = new int[frameCount];
        for(int k = 0; k < frameCount; k++)
        {
            // Frame k starts at k times the frame height. Frame 3 with 16 px frames starts at y
            // 48.
            offsets[k] = k * j;
        }

    }

    public final void draw(int i, int j, int k, int l, int i1, Graphics2 g2)
    {
        // Out-of-range frame indices draw nothing.
        if(i < 0 || i >= frameCount)
        {
            return;
        } else
        {
            g2.drawRegion(image, 0, offsets[i], frameWidth, frameHeight, l, j, k, i1);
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
