// A skill slot of the player.
public final class ItemSlot {
    /**
     * In ms; useSkill sends nothing until this much time has passed since lastUseTime.
     */
    public int coolDown;
    public long startTime;
    public long lastUseTime;
    public int delay;
}
