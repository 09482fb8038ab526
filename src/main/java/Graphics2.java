import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Wraps the canvas graphics and multiplies positions and sizes by scale.
public final class Graphics2 {
    /**
     * Every position and size passed through is multiplied by this; colours, fonts and anchors are
     * not.
     */
    public static int scale = 1;
    private Graphics graphics;

    public Graphics2(Graphics graphics) {
        this.graphics = graphics;
    }

    public final void setClip(int x, int y, int width, int height) {
        graphics.setClip(x * scale, y * scale, width * scale, height * scale);
    }

    public final void setColor(int color) {
        graphics.setColor(color);
    }

    public final void setFont(Font font) {
        graphics.setFont(font);
    }

    public final void translate(int x, int y) {
        // Translations add up on the wrapped Graphics, so each one needs a matching reverse, as
        // Scene.paint does.
        graphics.translate(x * scale, y * scale);
    }

    public final void fillRect(int x, int y, int width, int height) {
        graphics.fillRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void drawRect(int x, int y, int width, int height) {
        graphics.drawRect(x * scale, y * scale, width * scale, height * scale);
    }

    public final void drawString(String s, int x, int y, int anchor) {
        // Only the point is scaled; the text keeps the font's own size.
        graphics.drawString(s, x * scale, y * scale, anchor);
    }

    public final void drawRegion(Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Only the destination is scaled. The source region is in the image's own pixels, and the
        // image is drawn at its own size.
        graphics.drawRegion(image, srcX, srcY, width, height, transform, x * scale, y * scale, anchor);
    }
}
