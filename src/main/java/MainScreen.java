import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Full-screen canvas that forwards paint, key and pointer events to the current Screen. On large
 * displays it picks a scale of 3 or 4, shares it with Graphics2, divides pointer coordinates by it
 * and reports a smaller logical size through the getScaled methods.
 */
public final class MainScreen extends Canvas {

    public MainScreen() {
        setFullScreenMode(true);
        // 0x1FA400 is 2,073,600 pixels and 0x25800 is 153,600; a 1920 by 1080 screen equals the
        // first exactly and so gets scale 3, while 480 by 320 equals the second and gets 1.
        if (getWidth() * getHeight() > 0x1FA400) {
            scale = 4;
            // Logical size is the division plus 2; a 1080 by 2400 screen at scale 4 gives 272 by
            // 602.
            scaledWidth = getWidth() / scale + 2;
            scaledHeight = getHeight() / scale + 2;
            Graphics2.scale = 4;
        } else if (getWidth() * getHeight() > 0x25800) {
            scale = 3;
            scaledWidth = getWidth() / scale + 2;
            scaledHeight = getHeight() / scale + 2;
            Graphics2.scale = 3;
        } else {
            // The scale field stays 1 here, so the getScaled methods return the canvas size and
            // pointer coordinates pass through unchanged.
            Graphics2.scale = 1;
        }
    }

    protected final void paint(Graphics graphics) {
        // screen must be set before the first paint or input event arrives.
        screen.paint(graphics);
    }

    protected final void keyPressed(int keyCode) {
        screen.keyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        screen.keyReleased(keyCode);
    }

    protected final void pointerDragged(int x, int y) {
        // Pointer positions are mapped into logical coordinates before forwarding; key codes need
        // no mapping.
        x /= scale;
        y /= scale;
        screen.pointerDragged(x, y);
    }

    protected final void pointerPressed(int x, int y) {
        x /= scale;
        y /= scale;
        screen.pointerPressed(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        x /= scale;
        y /= scale;
        screen.pointerReleased(x, y);
    }

    public final int getScaledHeight() {
        if (scale == 1) {
            return getHeight();
        } else {
            return scaledHeight;
        }
    }

    public final int getScaledWidth() {
        if (scale == 1) {
            return getWidth();
        } else {
            return scaledWidth;
        }
    }

    public static MainScreen instance;
    public Screen screen;
    private int scale = 1;
    private int scaledWidth;
    private int scaledHeight;
}
