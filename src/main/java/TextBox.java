import javax.microedition.lcdui.TextField;

// The one-line text field of the game. Typed characters are appended; command deletes the last one.
public final class TextBox {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean focused;
    public ServerConnection command;
    private StringBuffer text = new StringBuffer();
    private int inputType;
    private boolean caret;

    public TextBox() {
        command = new ServerConnection("Xóa", Console.getInstance(), Console.DELETE, this);
    }

    public final void setText(String s) {
        text = new StringBuffer(s);
    }

    public final String getText() {
        return text.toString();
    }

    // The input type TextField.NUMERIC takes digits only.
    public final void setInputType(int type) {
        inputType = type;
    }

    public final void keyPressed(int keyCode) {
        if (focused && keyCode >= 32 && (inputType != TextField.NUMERIC || (keyCode >= '0' && keyCode <= '9'))) {
            text.append((char) keyCode);
        }
    }

    public final void update() {
        caret = Console.tick % 10 < 5;
    }

    public final void paint(Graphics2 g2) {
        Painter.drawFrame(x, y, width, height, g2);
        Resources.primary.drawString(g2, focused && caret ? getText() + "|" : getText(), x + 3, y + 1, 0);
    }
}
