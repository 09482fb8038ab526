// While enabled, revives each dead character of CommandHandler.respawnList and goes back.
public final class AutoRevive implements Runnable {
    public static boolean enabled;
    /**
     * The position the player is moved back to after each revive.
     */
    public static int savedX;
    public static int savedY;

    public final void run() {
        while (enabled) {
            for (int i = 0; i < UiManager.chars.size(); i++) {
                GameWorld character = (GameWorld) UiManager.chars.elementAt(i);
                // A character is revived only when its name is in respawnList, matched with
                // contains.
                if (character.hp <= 0 && CommandHandler.respawnList.contains(character.name)) {
                    // The player moves to the dead character, uses the revive skill on it, then
                    // goes back; the skill call sends nothing while its slot is cooling down.
                    CheatCommands.moveTo(character.x, character.y);
                    GameClient.getInstance().useSkill(TextIds.reviveSkill, character);
                    CheatCommands.moveTo(savedX, savedY);
                }
            }
            try {
                Thread.sleep(500L);
            } catch (Exception e) {}
        }
    }
}
