// The values that GameClient.attack reads.
public final class Skill {
    public int maxTargets = 1;
    public int cooldown = 1000;
    public int manaCost = 10;
    public long lastUseTime;
    public long elapsed;
}
