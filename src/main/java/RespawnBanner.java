/**
 * Shows queued text messages one at a time in a banner across the top of the screen. add queues a
 * message, merging it into the shown or last queued one when it repeats or shares its first eight
 * characters; update, run each tick, drives a state machine that slides the text in from the
 * right, holds it, scrolls it out left, pauses and loads the next item; draw paints the frame and
 * text while an item is current. All state is static and shared by these three methods.
 */
public final class RespawnBanner
{

    public RespawnBanner()
    {
    }

    public static void draw(Graphics2 g2)
    {
        if(current == null)
        {
            return;
        }
        g2.setClip(0, 0, Console.screenWidth, Console.screenHeight);
        // Low graphics mode draws a plain black strip instead of a frame, and update sets its
        // height to 20 while active and 0 once the queue empties.
        if(!Console.lowGraphics)
        {
            Painter.drawFrame(-6, -4, Console.screenWidth + 10, 8 + bannerHeight, g2);
        } else
        {
            g2.setColor(0);
            g2.fillRect(0, 0, Console.screenWidth, bannerHeight);
        }
        // Text is clipped to the banner, five pixels below its bottom edge.
        g2.setClip(0, 0, Console.screenWidth, bannerHeight + 5);
        current.type.drawString(g2, current.name, posX, 5, 0);
    }

    public static void update()
    {
        if(Console.lowGraphics)
        {
            bannerHeight = 20;
        }
        if(state == 0)
        {
            // State 0 slides in by a third of the remaining gap each tick; from 240 with offset 2
            // the next x is 240 + (2 - 240) / 3 = 161, and once within 3 pixels it parks at offset
            // + 2.
            posX += (offset - posX) / 3;
            if(posX - offset < 3)
            {
                posX = offset + 2;
                state = 2;
                timer = 0;
            }
        } else
        if(state == 2)
        {
            timer++;
            // State 2 holds the text still for current.count ticks.
            if(timer > current.count)
            {
                state = 3;
                timer = 0;
            }
        } else
        if(state == 3)
        {
            // State 3 scrolls left, 6 pixels a tick once the text's right end is more than 160
            // pixels inside the right edge and 2 before that, until the whole text has passed
            // offset.
            if(posX + textWidth < offset + Console.screenWidth - 160)
            {
                posX -= 6;
            } else
            {
                posX -= 2;
            }
            if(posX + textWidth < offset)
            {
                state = 4;
                timer = 0;
            }
        } else
        if(state == 4)
        {
            // State 4 is a pause of 11 ticks, since timer must climb from 0 past 10.
            if(++timer > 10)
            {
                state = 5;
                timer = 0;
            }
        } else
        if(state == 5)
        {
            if(queue.size() > 0)
            {
                // State 5 takes the oldest item; one whose name equals the text just shown is
                // dropped and the next tick tries again.
                ItemData itemdata = (ItemData)queue.firstElement();
                queue.removeElementAt(0);
                if(current != null && itemdata.name.equals(current.name))
                {
                    return;
                }
                current = itemdata;
                textWidth = itemdata.type.getWidth(current.name);
                timer = 0;
                state = 0;
                // The new item starts just off the right edge of the screen.
                posX = Console.screenWidth;
            } else
            {
                // With nothing queued the state stays 5 and current is cleared, so draw paints
                // nothing.
                current = null;
                if(Console.lowGraphics)
                {
                    bannerHeight = 0;
                }
            }
        }
    }

    // Queues a message unless it repeats or extends the one shown or queued last
    public static void add(String s, int i, Resources font)
    {
        boolean flag = false;
        do
        {
            // The do-while(false) lets each check break out to the shared flag test.
            if(current != null && current.name != null && s.equals(current.name))
            {
                flag = true;
                break;
            }
            if(queue.size() > 0 && s.equals(((ItemData)queue.lastElement()).name))
            {
                flag = true;
                break;
            }
            if(s.length() >= 8)
            {
                // Merging into the current item is allowed only while it slides in or holds, and
                // it restarts the hold; the loop finds the first differing position from index 7
                // and appends the rest after a comma, so "Level up: 5" then "Level up: 6" become
                // "Level up: 5, 6".
                if(current != null && current.name != null && state < 3 && current.name.length() >= 8 && s.substring(0, 8).equals(current.name.substring(0, 8)))
                {
                    int k = 7;
                    for(; k < s.length(); k++)
                    {
                        if(k >= current.name.length() || s.charAt(k) != current.name.charAt(k))
                        {
                            break;
                        }
                    }

                    String s1 = s.substring(k, s.length());
                    current.name = (new StringBuffer()).append(current.name).append(", ").append(s1).toString();
                    state = 2;
                    timer = 0;
                    flag = true;
                    break;
                }
                // The same merge applies to the last queued item, without touching state or timer.
                if(queue.size() > 0)
                {
                    String s2 = ((ItemData)queue.lastElement()).name;
                    if(s2.length() >= 8 && s.substring(0, 8).equals(s2.substring(0, 8)))
                    {
                        int l = 7;
                        for(; l < s.length(); l++)
                        {
                            if(l >= s2.length() || s.charAt(l) != s2.charAt(l))
                            {
                                break;
                            }
                        }

                        String s3 = s.substring(l, s.length());
                        ((ItemData)queue.lastElement()).name = (new StringBuffer()).append(s2).append(", ").append(s3).toString();
                        flag = true;
                        break;
                    }
                }
            }
        } while(false);
        if(flag)
        {
            return;
        }
        if(Console.screenWidth == 128)
        {
            // On a 128-pixel-wide screen the resting offset becomes 1 instead of 2.
            offset = 1;
        }
        // The oldest item is dropped once more than 10 are waiting, so the queue never holds more
        // than 11.
        if(queue.size() > 10)
        {
            queue.removeElementAt(0);
        }
        queue.addElement(new ItemData(s, font, i));
    }

    private static EntityList queue = new EntityList();
    private static ItemData current;
    /**
     * Starting in state 5 makes the first update pick up a queued item.
     */
    private static int state = 5;
    private static int timer;
    private static int posX;
    private static int textWidth;
    private static int offset = 2;
    /**
     * Height of the banner area; update changes it only in low graphics mode.
     */
    public static int bannerHeight = 15;

}
