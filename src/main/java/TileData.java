/**
 * Holds three arrays: tile ids and offsets as shorts, and kinds as bytes.
 */
public final class TileData
{

    public TileData()
    {
    }

    public short ids[];
    public short offsets[];
    public byte kinds[];
}
