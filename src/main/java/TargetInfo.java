/**
 * Records a target actor with a position, a range and a label that starts empty.
 */
public final class TargetInfo
{

    public TargetInfo()
    {
        label = "";
    }

    public Actor target;
    public int x;
    public int y;
    public int range;
    public String label;
}
