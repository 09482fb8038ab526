import javax.microedition.lcdui.Graphics;

public class Screen {
    public ServerConnection leftCommand;
    public ServerConnection centerCommand;
    public ServerConnection rightCommand;

    /**
     * Clears to black, paints the screen, then draws the banner over it.
     */
    public final void paint(Graphics graphics) {
        Graphics2 g2 = new Graphics2(graphics);
        // The clip is given in unscaled units, and Graphics2 multiplies it.
        g2.setClip(0, 0, Console.screenWidth, Console.screenHeight);
        g2.setColor(0);
        g2.fillRect(0, 0, Console.screenWidth, Console.screenHeight);
        // Calls the overridable paint(Graphics2), while the final paint(Graphics) is what the
        // canvas calls.
        paint(g2);
        RespawnBanner.draw(g2);
    }

    // Paints the labels of the commands.
    public void paint(Graphics2 g2) {
        ServerConnection[] commands = { leftCommand, centerCommand, rightCommand };
        for (int i = 0; i < commands.length; i++) {
            if (commands[i] != null) {
                Resources.primary.drawString(g2, commands[i].label, commands[i].x, commands[i].y, 0);
            }
        }
    }

    // The soft keys -6, -5 and -7 perform the left, center and right command.
    public void keyPressed(int keyCode) {
        // Other keys, and a slot without a command, do nothing here.
        ServerConnection command = keyCode == -6 ? leftCommand : keyCode == -5 ? centerCommand : keyCode == -7 ? rightCommand : null;
        if (command != null) {
            command.perform();
        }
    }

    public void keyReleased(int keyCode) {
    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerDragged(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
    }

    public void update() {
    }
}
