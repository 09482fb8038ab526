public final class TextIds {
    // Skill slots of InventoryTable.slots.
    public static int suicideSkill = 8;
    public static int reviveSkill = 9;
}
