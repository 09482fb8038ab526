/**
 * Names an entry by id and level, with a locked flag the constructor clears.
 */
public final class ShopEntry
{

    public ShopEntry(String s, short id, short level)
    {
        locked = false;
        this.id = id;
        this.level = level;
        name = s;
    }

    public short id;
    public short level;
    public String name;
    public boolean locked;
}
