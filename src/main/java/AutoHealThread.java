public final class AutoHealThread extends Thread {

    public final void run() {
        while (CheatCommands.autoKill) {
            if (GameWorld.getInstance().targetMob != null) {
                EntityList list = new EntityList();
                list.addElement(GameWorld.getInstance().targetMob);
                GameClient.getInstance().attack(list, new EntityList(), 1);
            }
            if (GameWorld.getInstance().targetChar != null) {
                EntityList list = new EntityList();
                list.addElement(GameWorld.getInstance().targetChar);
                GameClient.getInstance().attack(new EntityList(), list, 2);
            }
            try {
                Thread.sleep(300L);
            } catch (Exception e) {}
        }
    }
}
