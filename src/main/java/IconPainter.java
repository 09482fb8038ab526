import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class IconPainter {
    // Icons by id; an icon that could not be loaded is kept as "" so it is not read again.
    private static KeyedMap icons = new KeyedMap();

    public static void drawIcon(Graphics2 g2, int id, int x, int y, int transform, int anchor) {
        Object icon = icons.get(new Integer(id));
        if (icon == null) {
            try {
                // Read from /icon/<id>.png in the application's resources.
                icon = Image.createImage("/icon/" + id + ".png");
            } catch (IOException e) {
                icon = "";
            }
            // Entries are never removed, so every id once drawn stays in memory.
            icons.put(new Integer(id), icon);
        }
        // A failed load is stored as a String, so it is skipped here without the file being read
        // again.
        if (icon instanceof Image) {
            Image image = (Image) icon;
            g2.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
        }
    }
}
