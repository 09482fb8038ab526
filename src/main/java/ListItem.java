// A bag item.
public final class ListItem {
    public ShopEntry template;
    /**
     * Set from the server's BAG_ITEM message.
     */
    public int count;
}
