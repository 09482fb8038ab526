/**
 * Draws a skill icon with a cooldown cover and reports whether the cooldown runs, measuring time
 * since startTime against duration in milliseconds.
 */
public final class SkillSlot
{

    public SkillSlot()
    {
        ready = false;
    }

    public final void draw(int i, int j, Graphics2 g2)
    {
        IconPainter.drawIcon(g2, type.iconId, i, j, 0, Anchor.CENTER);
        long l = System.currentTimeMillis() - startTime;
        if(l < duration)
        {
            g2.setColor(0x333333);
            // While ready is set the cover blinks between two greys.
            if(ready && Console.tick % 6 > 2)
            {
                g2.setColor(0x444444);
            }
            // The cover shrinks from the top as time passes; with a duration of 1000 and 250 ms
            // elapsed, the offset is 4 and the cover 14 of the icon's 18 pixels tall.
            g2.fillRect(i - 9, (j - 9) + (int)((l * 18L) / duration), 18, 18 - (int)((l * 18L) / duration));
        } else
        {
            // ready is cleared only when draw finds the cooldown over.
            ready = false;
        }
    }

    public final boolean isCoolingDown()
    {
        long l = System.currentTimeMillis() - startTime;
        if(l < duration)
        {
            return true;
        } else
        {
            return false;
        }
    }

    public short id;
    public int duration;
    public long startTime;
    public int posX;
    public int posY;
    public boolean ready;
    public SkillTemplate type;
    public int ticks;
    public int count;
    public SkillOption items[];
    public int iconWidth;
    public int iconHeight;
}
