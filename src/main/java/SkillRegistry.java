/**
 * Static lookup of SkillSlot objects: register keys each slot by its id boxed as a Short, and find
 * boxes the requested id the same way to look it up.
 */
public final class SkillRegistry
{

    public SkillRegistry()
    {
    }

    public static void register(SkillSlot slot)
    {
        registry.put(new Short(slot.id), slot);
    }

    public static SkillSlot find(short id)
    {
        return (SkillSlot)registry.get(new Short(id));
    }

    private static KeyedMap registry = new KeyedMap();

}
