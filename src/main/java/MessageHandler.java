import java.io.DataInputStream;
import java.io.IOException;

// Applies the server's messages to the world.
public final class MessageHandler {
    // Server message commands; stubs/GameServer.java names them the same way.
    public static final int PLAYER = 20;
    public static final int CHARACTER = 21;
    public static final int MONSTER = 22;
    public static final int GROUND_ITEM = 23;
    public static final int BAG_ITEM = 24;
    public static final int COOLDOWN = 25;
    public static final int INFO = 26;
    public static final int BANNER = 27;
    public static final int CHAT = 28;
    public static final int EFFECT = 29;

    private static MessageHandler instance = new MessageHandler();

    public static MessageHandler getInstance() {
        return instance;
    }

    // The actor of the list with this id, else the fresh one, added with the id.
    private static Actor find(EntityList list, int id, Actor fresh) {
        // A linear search by id. An unknown id adds the fresh actor, so an update also creates it.
        for (int i = 0; i < list.size(); i++) {
            if (((Actor) list.elementAt(i)).id == id) {
                return (Actor) list.elementAt(i);
            }
        }
        fresh.id = id;
        list.addElement(fresh);
        return fresh;
    }

    public final void apply(Message message) throws IOException {
        DataInputStream in = message.reader();
        GameWorld player = GameWorld.getInstance();
        if (message.command == PLAYER) {
            // The player of a new zone: the zone's lists start empty.
            player.id = in.readInt();
            player.name = in.readUTF();
            player.x = in.readInt();
            player.y = in.readInt();
            player.hp = in.readInt();
            // The old zone's actors are dropped here; the new zone's actors come in later
            // CHARACTER, MONSTER and GROUND_ITEM messages.
            UiManager.chars.removeAllElements();
            UiManager.monsters.removeAllElements();
            UiManager.groundItems.removeAllElements();
        } else if (message.command == CHARACTER) {
            // The fields are read in the body's order (id, name, x, y, hp), and any other order
            // would misread it.
            GameWorld character = (GameWorld) find(UiManager.chars, in.readInt(), new GameWorld());
            character.name = in.readUTF();
            character.x = in.readInt();
            character.y = in.readInt();
            character.hp = in.readInt();
        } else if (message.command == MONSTER || message.command == GROUND_ITEM) {
            // Monsters and ground items share one class and one layout; only a monster has an hp
            // field after x and y.
            Monster monster = (Monster) find(message.command == MONSTER ? UiManager.monsters : UiManager.groundItems, in.readInt(), new Monster());
            // A new template on every update; the int is cut to short and keeps its low 16 bits.
            monster.template = new ShopEntry(in.readUTF(), (short) in.readInt(), (short) 0);
            monster.x = monster.dropX = in.readInt();
            monster.y = monster.dropY = in.readInt();
            if (message.command == MONSTER) {
                monster.hp = in.readInt();
            }
        } else if (message.command == BAG_ITEM) {
            ListItem item = new ListItem();
            // The slot index comes first and must be 0 to 29, else it throws. An item already in
            // that slot is replaced.
            player.items[in.readInt()] = item;
            item.template = new ShopEntry(in.readUTF(), (short) in.readInt(), (short) 0);
            item.count = in.readInt();
        } else if (message.command == COOLDOWN) {
            // A slot index from 0 to 9, then the cooldown in ms.
            InventoryTable.slots[in.readInt()].coolDown = in.readInt();
        } else if (message.command == INFO) {
            String text = in.readUTF();
            GameClient.getInstance().showInfo(text);
            // The text is shown first and then handed to CheatCommands.
            CheatCommands.handleIncomingMessage(text);
        } else if (message.command == BANNER) {
            String text = in.readUTF();
            if (!CheatCommands.disableTbl) {
                RespawnBanner.add(text, 100, Resources.bannerFont);
            }
        } else if (message.command == CHAT) {
            // Arguments are evaluated left to right, so the body's order is tab, author, text.
            ChatManager.getInstance().addMessage(in.readUTF(), in.readUTF(), in.readUTF());
        } else if (message.command == EFFECT) {
            // Mode 1 flies to the player; mode 2 stays at its place.
            int mode = in.readInt();
            int x = in.readInt();
            int y = in.readInt();
            // Any mode other than 1 makes an effect that stays in place.
            UiManager.effects.addElement(mode == 1 ? new FloatingIcon(x, y, player) : new FloatingIcon(x, y));
        }
    }
}
