/**
 * Animates a blinking icon effect in one of two modes picked by the constructor. Mode 1 rises from
 * a start point, then homes in on a GameWorld target until it is close or its life runs out; mode
 * 2 spreads five icons that zigzag sideways while drifting up. update advances the motion each
 * tick and removes the effect from UiManager.effects when done, and draw alternates two icon ids
 * on Console.tick.
 */
public final class FloatingIcon
{

    public FloatingIcon(int i, int j, GameWorld gameworld)
    {
        x = i;
        y = j;
        baseX = i;
        // The rise target lies 20 plus a random amount above the start point.
        baseY = j - (MathUtil.random(40) + 20);
        phase = 1;
        mode = 1;
        target = gameworld;
    }

    public FloatingIcon(int i, int j)
    {
        phase = 1;
        mode = 2;
        baseX = i;
        baseY = j;
        xs = new int[5];
        ys = new int[5];
        dirs = new int[5];
        life = 300;
        for(int k = 0; k < xs.length; k++)
        {
            // Each icon starts within 20 pixels either side of the centre and 10 above it; even
            // indices move right first, odd ones left.
            xs[k] = MathUtil.random(i - 20, i + 20);
            ys[k] = j - 10;
            dirs[k] = k % 2 == 0 ? 1 : -1;
        }

    }

    public final void update()
    {
        if(mode == 1)
        {
            // A mode-1 effect with no target removes itself on its first update.
            if(target == null)
            {
                UiManager.effects.removeElement(this);
                return;
            }
            if(phase == 1)
            {
                if(y > baseY)
                {
                    y -= 2;
                    // Console.tick % 3 is 0, 1 or 2, so x shifts by +1, 0 or -1 each rising tick.
                    x += 1 - Console.tick % 3;
                } else
                {
                    phase = 2;
                }
                // Life is reset to 100 on every rising tick, so homing always starts with 100
                // ticks left.
                life = 100;
                return;
            }
            life--;
            // Within 50 pixels on either axis the icon closes a quarter of the gap per tick, else
            // a tenth; a gap of 80 on x and 30 on y moves it by 20 and 7, since 30 is under 50.
            if(MathUtil.abs(target.x - x) < 50 || MathUtil.abs(target.y - y) < 50)
            {
                x += (target.x - x) / 4;
                y += (target.y - y) / 4;
            } else
            {
                x += (target.x - x) / 10;
                y += (target.y - y) / 10;
            }
            // Once life goes negative the icon snaps to half the target's height above its y and
            // stays there five more ticks before removal.
            if(life < 0)
            {
                x = target.x;
                y = target.y - target.height / 2;
                if(life < -5)
                {
                    UiManager.effects.removeElement(this);
                    return;
                }
            } else
            if(MathUtil.abs(target.x - x) < 10 && MathUtil.abs(target.y - y) < 10)
            {
                UiManager.effects.removeElement(this);
                return;
            }
        } else
        if(mode == 2)
        {
            int i = 0;
            do
            {
                if(i >= xs.length)
                {
                    break;
                }
                // Each icon rises by tick % 5, between 0 and 4 pixels a tick.
                ys[i] -= Console.tick % 5;
                if(dirs[i] == -1)
                {
                    xs[i]--;
                } else
                {
                    xs[i]++;
                }
                // Reaching 20 pixels from the centre reverses that icon's direction.
                if(xs[i] <= baseX - 20 || xs[i] >= baseX + 20)
                {
                    dirs[i] = -dirs[i];
                }
                if(ys[i] < 0)
                {
                    // Any icon passing above y 0 removes the whole effect, and the loop still
                    // moves the remaining icons this tick.
                    UiManager.effects.removeElement(this);
                }
                i++;
            } while(true);
        }
    }

    public final void draw(Graphics2 g2)
    {
        if(mode == 1)
        {
            // Remainders 3 and 4 of tick % 5 show one icon id and the other three show the second,
            // which gives the blink.
            if(Console.tick % 5 > 2)
            {
                IconPainter.drawIcon(g2, 0x599, x, y, 0, Anchor.CENTER);
            } else
            {
                IconPainter.drawIcon(g2, 0x59a, x, y, 0, Anchor.CENTER);
            }
        } else
        {
            for(int i = 0; i < xs.length; i++)
            {
                if(Console.tick % 5 > 2)
                {
                    IconPainter.drawIcon(g2, 0x599, xs[i], ys[i], 0, Anchor.CENTER);
                } else
                {
                    IconPainter.drawIcon(g2, 0x59a, xs[i], ys[i], 0, Anchor.CENTER);
                }
            }

        }
    }

    private int x;
    private int y;
    private int baseX;
    private int baseY;
    private int phase;
    private int life;
    private int mode;
    private GameWorld target;
    private int xs[];
    private int ys[];
    private int dirs[];
}
