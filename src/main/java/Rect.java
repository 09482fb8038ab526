/**
 * Plain rectangle holding an x and y position with a width and height.
 */
public final class Rect
{

    public Rect()
    {
    }

    public int x;
    public int y;
    public int w;
    public int h;
}
