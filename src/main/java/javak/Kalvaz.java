package javak;

import javax.microedition.lcdui.Canvas;

// A canvas that hands its keys to KeyPressed/KeyReleased.
public abstract class Kalvaz extends Canvas {

    protected final void keyPressed(int keyCode) {
        KeyPressed(keyCode);
    }

    protected final void keyReleased(int keyCode) {
        KeyReleased(keyCode);
    }

    protected abstract void KeyPressed(int keyCode);

    protected abstract void KeyReleased(int keyCode);
}
