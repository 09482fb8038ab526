public final class InventoryTable {
    public static ItemSlot[] slots = new ItemSlot[10];

    static {
        // Every slot is filled when the class loads, so useSkill and COOLDOWN can index 0 to 9
        // without a null check.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new ItemSlot();
        }
    }
}
