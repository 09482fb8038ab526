/**
 * Holds an array of ListItem entries together with a separate count.
 */
public final class ItemList
{

    public ItemList()
    {
    }

    public ListItem items[];
    public int count;
}
