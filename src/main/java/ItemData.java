public final class ItemData {
    public String name;
    Resources type;
    public int count;

    public ItemData(String string) {
        this.type = Resources.primary;
        this.name = string;
        this.count = 20;
    }

    public ItemData(String string, Resources resources, int n) {
        this.type = resources;
        this.name = string;
        this.count = n;
    }
}
