public final class Painter {

    public static void drawFrame(int x, int y, int width, int height, Graphics2 g2) {
        g2.setColor(0x202040);
        g2.fillRect(x, y, width, height);
        g2.setColor(0xA0A0C0);
        // Width and height less 1, because drawRect covers width + 1 by height + 1 pixels.
        g2.drawRect(x, y, width - 1, height - 1);
    }

    // A framed box of text lines, in the secondary font when none is given.
    public static void drawLines(Graphics2 g2, int x, int y, int width, int height, String[] lines, Resources font) {
        drawFrame(x, y, width, height, g2);
        if (font == null) {
            font = Resources.secondary;
        }
        // A null array draws only the frame. Lines start 4 px in and step down by
        // Layout.lineHeight.
        for (int i = 0; lines != null && i < lines.length; i++) {
            font.drawString(g2, lines[i], x + 4, y + 4 + i * Layout.lineHeight, 0);
        }
    }
}
