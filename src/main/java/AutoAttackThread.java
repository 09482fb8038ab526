public final class AutoAttackThread extends Thread {

    public static double pickupRange = 150.0D;

    public final void run() {
        while (CheatCommands.farPickup) {
            for (int i = 0; i < UiManager.groundItems.size(); i++) {
                Monster monster = (Monster) UiManager.groundItems.elementAt(i);
                if (monster != null) {
                    int x1 = UiManager.player.x;
                    int y1 = UiManager.player.y;
                    int x2 = monster.x;
                    int y2 = monster.y;
                    double distance = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                    if (distance <= pickupRange
                        && ((SettingsForm.yen && monster.template.id == 493) || (SettingsForm.luckyBag && monster.template.id == 495)
                            || (SettingsForm.hpLv1 && monster.template.id == 959) || (SettingsForm.hpLv10 && monster.template.id == 213)
                            || (SettingsForm.hpLv30 && monster.template.id == 214) || (SettingsForm.hpLv50 && monster.template.id == 215)
                            || (SettingsForm.hpLv70 && monster.template.id == 961) || (SettingsForm.mpLv1 && monster.template.id == 958)
                            || (SettingsForm.mpLv10 && monster.template.id == 216) || (SettingsForm.mpLv30 && monster.template.id == 217)
                            || (SettingsForm.mpLv50 && monster.template.id == 218) || (SettingsForm.mpLv70 && monster.template.id == 960)
                            || (SettingsForm.gemLv1 && monster.template.id == 188) || (SettingsForm.gemLv2 && monster.template.id == 189)
                            || (SettingsForm.gemLv3 && monster.template.id == 190) || (SettingsForm.gemLv4 && monster.template.id == 191)
                            || (SettingsForm.gemLv5 && monster.template.id == 192) 
                            || (SettingsForm.allWeapons && ((monster.template.id >= 155 && monster.template.id <= 179) || (monster.template.id >= 203 && monster.template.id <= 207)))
                            || SettingsForm.selectAll)) {
                        int backupX = UiManager.player.x;
                        int backupY = UiManager.player.y;
                        GameWorld.getInstance().x = monster.dropX;
                        GameWorld.getInstance().y = monster.dropY;
                        GameClient.getInstance().pickItem(monster.id);
                        GameWorld.getInstance().x = monster.dropX;
                        GameWorld.getInstance().y = monster.dropY - 5;
                        GameClient.getInstance().pickItem(monster.id);
                        GameWorld.getInstance().x = backupX;
                        GameWorld.getInstance().y = backupY;
                        GameClient.getInstance().sendChat(new StringBuffer(TextTable.getEntry(0)).append(UiManager.player.name).append(TextTable.getEntry(14)).append(monster.template.name).toString());
                        UiManager.groundItems.removeElement(monster);
                        i--;
                    }
                }
            }
            try {
                Thread.sleep(500L);
            } catch (Exception e) {}
        }
    }
}
