// Builds the client's messages and sends them through the Session.
public final class GameClient {
    // Client message commands; stubs/GameServer.java names them the same way.
    public static final int CHAT = 1;
    public static final int MOVE = 2;
    public static final int SKILL = 3;
    public static final int PICK = 4;
    public static final int ATTACK = 5;
    public static final int PRIVATE = 6;
    public static final int USE_ITEM = 7;
    public static final int ZONE = 8;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static GameClient instance = new GameClient();

    public static GameClient getInstance() {
        return instance;
    }

    private static void send(Message message) {
        Session.getInstance().send(message);
    }

    public final void sendChat(String text) {
        send(new Message(CHAT).writeUTF(text));
    }

    public final void updatePosition() {
        send(new Message(MOVE).writeInt(GameWorld.getInstance().x).writeInt(GameWorld.getInstance().y));
    }

    // Nothing is sent while the slot's coolDown ms have not passed since its last use.
    public final void useSkill(int slot, Actor target) {
        ItemSlot itemSlot = InventoryTable.slots[slot];
        long now = Config.currentTime();
        // lastUseTime starts at 0, so a slot's first use always passes, and a coolDown of 0 never
        // blocks.
        if (now - itemSlot.lastUseTime < itemSlot.coolDown) {
            return;
        }
        itemSlot.lastUseTime = now;
        // A null target is sent as id -1.
        send(new Message(SKILL).writeInt(slot).writeInt(target == null ? -1 : target.id));
    }

    // Picks the ground item from where the player stands.
    public final void pickItem(int id) {
        send(new Message(PICK).writeInt(id).writeInt(GameWorld.getInstance().x).writeInt(GameWorld.getInstance().y));
    }

    // Attacks at most maxTargets of the monsters, then the characters, once cooldown ms have passed
    // since the last attack. The kind says which targets (1 monsters, 2 characters).
    public final void attack(EntityList monsters, EntityList characters, int kind) {
        GameWorld player = GameWorld.getInstance();
        Skill skill = player.skill;
        long now = Config.currentTime();
        // Example: a cooldown of 1000, last use at 5000 and now 5600 give an elapsed time of 600,
        // and nothing is sent.
        skill.elapsed = now - skill.lastUseTime;
        if (skill.elapsed < skill.cooldown) {
            return;
        }
        // Only an attack that passes the check restarts the cooldown.
        skill.lastUseTime = now;
        Config.savedX = player.x;
        Config.savedY = player.y;
        Message message = new Message(ATTACK).writeInt(kind).writeInt(skill.manaCost);
        int count = 0;
        // count is shared by both loops, so monsters fill maxTargets first. For example,
        // maxTargets 3 with 2 monsters and 4 characters sends 2 monster ids and 1 character id.
        for (int i = 0; i < monsters.size() && count < skill.maxTargets; i++, count++) {
            message.writeInt(((Actor) monsters.elementAt(i)).id);
        }
        for (int i = 0; i < characters.size() && count < skill.maxTargets; i++, count++) {
            message.writeInt(((Actor) characters.elementAt(i)).id);
        }
        // The body is kind, manaCost, then the ids with no count in front, so the body length
        // alone gives their number.
        send(message);
    }

    public final void sendPrivateMessage(String name, String text) {
        send(new Message(PRIVATE).writeUTF(name).writeUTF(text));
    }

    public final void useItem(int index) {
        send(new Message(USE_ITEM).writeInt(index));
    }

    // Asks the server for the next zone.
    public final void changeZone() {
        send(new Message(ZONE));
    }

    // Shows a line on the scene.
    public final void showInfo(String text) {
        // Replaces the previous line. UiManager.screen must already be set, which Scene's
        // constructor does.
        UiManager.screen.info = text;
    }
}
