public class Actor {
    public int id;
    public int x;
    public int y;
    public int hp;
}
