// While enabled, attacks the nearest live monster of the zone.
public final class AutoAttack implements Runnable {
    /**
     * Clearing it ends run after the pass and sleep already under way.
     */
    public static boolean enabled;

    public final void run() {
        while (enabled) {
            attackNearest();
            try {
                // A 300 ms pause between tries; GameClient.attack also sends nothing until the
                // skill's cooldown has passed.
                Thread.sleep(300L);
            } catch (Exception e) {}
        }
    }

    // Attacks the live monster nearest to the player; false when none is left.
    static boolean attackNearest() {
        GameWorld player = GameWorld.getInstance();
        Monster nearest = null;
        long best = Long.MAX_VALUE;
        for (int i = 0; i < UiManager.monsters.size(); i++) {
            Monster monster = (Monster) UiManager.monsters.elementAt(i);
            // Squared distance with the products taken in long, so large gaps cannot overflow
            // them; comparing squares keeps the order without a square root.
            long distance = (long) (monster.x - player.x) * (monster.x - player.x) + (long) (monster.y - player.y) * (monster.y - player.y);
            // Dead monsters stay in the list, since Scene draws them grey, so they are skipped
            // here.
            if (monster.hp > 0 && distance < best) {
                best = distance;
                nearest = monster;
            }
        }
        if (nearest == null) {
            return false;
        }
        EntityList list = new EntityList();
        list.addElement(nearest);
        // Kind 1 with an empty character list sends only this monster's id, as long as the skill
        // allows at least one target.
        GameClient.getInstance().attack(list, new EntityList(), 1);
        return true;
    }
}
