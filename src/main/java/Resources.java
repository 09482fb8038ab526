import javax.microedition.lcdui.Font;

// A font of the game: a MIDP font and a colour.
public final class Resources {
    public static Resources primary = new Resources(Font.STYLE_BOLD, Font.SIZE_MEDIUM, 0xFFFFFF);
    public static Resources secondary = new Resources(Font.STYLE_PLAIN, Font.SIZE_MEDIUM, 0xFFFFFF);
    public static Resources chatFont = new Resources(Font.STYLE_PLAIN, Font.SIZE_SMALL, 0xFFFFFF);
    public static Resources bannerFont = new Resources(Font.STYLE_BOLD, Font.SIZE_SMALL, 0xFFFF00);

    private Font font;
    private int color;

    public Resources(int style, int size, int color) {
        // Always the system face; only the style and size vary.
        font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    // Wraps the text at spaces into lines no wider than width; a longer word keeps a line of its own.
    public final EntityList splitLines(String s, int width) {
        EntityList lines = new EntityList();
        StringBuffer line = new StringBuffer();
        int start = 0;
        // The <= also takes the text after the last space. With no space left, end is the length
        // and start moves past it, which ends the loop.
        while (start <= s.length()) {
            int end = s.indexOf(' ', start);
            if (end < 0) {
                end = s.length();
            }
            String word = s.substring(start, end);
            // A word moves to a new line only when the line already holds text, so a word wider
            // than width still gets placed, alone.
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line = new StringBuffer();
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            start = end + 1;
        }
        // The last line is always added, so an empty string gives one empty line, and two spaces
        // in a row leave an empty word.
        lines.addElement(line.toString());
        return lines;
    }

    public final String[] wrap(String s, int width) {
        EntityList lines = splitLines(s, width);
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    public final void drawString(Graphics2 g2, String s, int x, int y, int anchor) {
        g2.setColor(color);
        g2.setFont(font);
        g2.drawString(s, x, y, anchor);
    }

    public final int getWidth(String s) {
        return font.stringWidth(s);
    }
}
