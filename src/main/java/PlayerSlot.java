/**
 * Ties a world, inventory and item list together; count reads the count of the item at index.
 */
public final class PlayerSlot
{

    public PlayerSlot()
    {
    }

    public final int count()
    {
        return items.items[index].count;
    }

    public GameWorld world;
    public InventoryData inventory;
    public ItemList items;
    public int index;
    public boolean active;
}
