// A monster, or an item on the ground.
public final class Monster extends Actor {
    /**
     * Set together with x and y from the server's MONSTER or GROUND_ITEM message.
     */
    public int dropX;
    public int dropY;
    public ShopEntry template;
}
