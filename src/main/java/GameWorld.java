// A character: the player, or another character of the zone.
public final class GameWorld extends Actor {
    /**
     * The single player object; getInstance and getPlayer both return it.
     */
    private static GameWorld player = new GameWorld();

    public String name;
    public int height = 30;
    public Skill skill = new Skill();
    public GameWorld targetChar;
    public Monster targetMob;
    /**
     * Bag slots 0 to 29, which BAG_ITEM writes by index.
     */
    public ListItem[] items = new ListItem[30];

    public static GameWorld getInstance() {
        return player;
    }

    public static GameWorld getPlayer() {
        return player;
    }
}
