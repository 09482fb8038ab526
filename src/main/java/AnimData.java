/**
 * Holds a frame count with two arrays of animation frames, one of them for hitboxes.
 */
public final class AnimData
{

    public AnimData()
    {
    }

    public int frameCount;
    public AnimFrame frames[];
    public AnimFrame hitboxes[];
}
