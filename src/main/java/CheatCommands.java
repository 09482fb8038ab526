import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CheatCommands {

    public static int speedLimit = 10;

    private static char[] DIGITS = {
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'
    };

    public static boolean farPickup = false;
    public static boolean autoPrivateMsg = false; // Auto tin nhắn riêng
    public static boolean autoSuicide = false;    // Tự sát khi hết MP
    public static boolean autoKill = false;
    public static boolean autoPatrol = false;     // Tuần tra
    public static boolean disableTbl = false;     // Vô hiệu hóa T.B.L
    public static boolean autoChat = false;

    public static String[] privateMessages;       // Tin nhắn riêng
    public static String[] autoChatLines;         // Auto Chat
    public static long chatInterval;              // Quãng nghỉ
    public static long elapsedTime;
    public static long lastGreetingTime;

    private String guideText = loadGuideText();
    private SettingsForm settingsForm = new SettingsForm();


    private static boolean isNumeric(String input) {
        boolean numeric = input.length() > 0;
        for(int i = 0; i < input.length(); i++){
            char c = input.charAt(i);
            int mismatches = 0;
            for(int j = 0; j < 10; j++){
                if(c != DIGITS[j]) mismatches++;
                if(mismatches == 10) numeric = false;
            }
        }
        return numeric;
    }

    public final void handleCommand(String input) {
        if (input.length() == 0) return;

        if (input.toLowerCase().charAt(0) == 's' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                speedLimit = Integer.parseInt(value);
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(6) + value);
                return;
            }
        } 
        else if (input.toLowerCase().charAt(0) == 'n' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                GameWorld.getInstance().skill.maxTargets = Integer.parseInt(value);
                resetStats();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(8) + value);
                return;
            }
        } 
        else if (input.toLowerCase().charAt(0) == 'c' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                GameWorld.getInstance().skill.cooldown = Integer.parseInt(value);
                resetStats();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(9) + value);
                return;
            }
        } 
        else if (input.toLowerCase().charAt(0) == 'm' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                GameWorld.getInstance().skill.manaCost = Integer.parseInt(value);
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(10) + value);
                return;
            }
        } 
        // Di len
        else if (input.toLowerCase().charAt(0) == 'x' && input.length() > 1 && input.toLowerCase().charAt(1) == 'u' && isNumeric(input.substring(2, input.length()))) {
            String value = input.substring(2, input.length());
            if (isNumeric(value)) {
                GameWorld.getInstance().y -= Integer.parseInt(value);
                GameClient.getInstance().updatePosition();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(1) + value);
                return;
            }
        } 
        // Di xuong
        else if (input.toLowerCase().charAt(0) == 'x' && input.length() > 1 && input.toLowerCase().charAt(1) == 'd' && isNumeric(input.substring(2, input.length()))) {
            String value = input.substring(2, input.length());
            if (isNumeric(value)) {
                GameWorld.getInstance().y += Integer.parseInt(value);
                GameClient.getInstance().updatePosition();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(2) + value);
                return;
            }
        } 
        // Di trai
        else if (input.toLowerCase().charAt(0) == 'x' && input.length() > 1 && input.toLowerCase().charAt(1) == 'l' && isNumeric(input.substring(2, input.length()))) {
            String value = input.substring(2, input.length());
            if (isNumeric(value)) {
                moveTo(GameWorld.getInstance().x - Integer.parseInt(value), GameWorld.getInstance().y);
                GameClient.getInstance().updatePosition();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(3) + value);
                return;
            }
        } 
        // Di phai
        else if (input.toLowerCase().charAt(0) == 'x' && input.length() > 1 && input.toLowerCase().charAt(1) == 'r' && isNumeric(input.substring(2, input.length()))) {
            String value = input.substring(2, input.length());
            if (isNumeric(value)) {
                moveTo(GameWorld.getInstance().x + Integer.parseInt(value), GameWorld.getInstance().y);
                GameClient.getInstance().updatePosition();
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(4) + value);
                return;
            }
        } 
        // Dung ky nang
        else if (input.toLowerCase().charAt(0) == 'k' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(5) + value);
                useSkill(Integer.parseInt(value));
                return;
            }
        } 
        // Chinh khoang cach NHAT DO
        else if (input.toLowerCase().charAt(0) == 'x' && isNumeric(input.substring(1, input.length()))) {
            String value = input.substring(1, input.length());
            if (isNumeric(value)) {
                AutoAttackThread.pickupRange = Integer.parseInt(value);
                Console.print(TextTable.getEntry(26) + value);
                return;
            }
        }
        else if (input.toLowerCase().charAt(0) == 't' && input.length() > 1 && input.toLowerCase().charAt(1) == 'd' && isNumeric(input.substring(2, input.length()))) {
            String value = input.substring(2, input.length());
            if (isNumeric(value)) {
                long interval = Long.parseLong(value);
                if (interval > 100) interval = 100;
                Config.delay = 100 - interval;
                Console.print(TextTable.getEntry(15) + value);
            }
        } 
        // Di len
        else if (input.equals(new String(new char[]{'u'}))) {
            GameWorld.getInstance().y -= 100;
            GameClient.getInstance().updatePosition();
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(1));
        } 
        // Di xuong
        else if (input.equals(new String(new char[]{'d'}))) {
            GameWorld.getInstance().y += 100;
            GameClient.getInstance().updatePosition();
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(2));
        } 
        // Di trai
        else if (input.equals(new String(new char[]{'l'}))) {
            moveTo(GameWorld.getInstance().x - 100, GameWorld.getInstance().y);
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(3));
        } 
        // Di phai
        else if (input.equals(new String(new char[]{'r'}))) {
            moveTo(GameWorld.getInstance().x + 100, GameWorld.getInstance().y);
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(4));
        } 
        // Xoa thoi gian tai su dung
        else if (input.equals(new String(new char[]{'b', 'a', 'n', 'g'}))) {
            clearCooldowns();
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(7));
        } 
        // Bat / tat nhat do
        else if (input.equals(new String(new char[]{'n', 'h', 'a', 't', 'x', 'a'}))) {
            farPickup = !farPickup;
            if (farPickup) GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(11) + TextTable.getEntry(12));
            else GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(11) + TextTable.getEntry(13));
            (new Thread(new AutoAttackThread())).start();
        } 
        else if (input.equals(new String(new char[]{'a', 'k'}))) {
            autoKill = !autoKill;
            if (autoKill) GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(18) + TextTable.getEntry(12));
            else GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(18) + TextTable.getEntry(13));
            (new Thread(new AutoHealThread())).start();
        } 
        // Tuần tra
        else if (input.equals(new String(new char[]{'a', 't', 'g'}))) {
            autoPatrol = !autoPatrol;
            if (autoPatrol) GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(36) + TextTable.getEntry(12));
            else GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(36) + TextTable.getEntry(13));
            (new Thread(new PatrolThread())).start();
        } 
        else if (input.equals(new String(new char[]{'b'}))) {
            autoChat = !autoChat;
            (new Thread(new CycleThread())).start();
        }
        // Mở cài đặt
        else if (input.equals(new String(new char[]{'m', 'v'}))) {
            settingsForm.loadSettings();
        } 
        else if (input.equals(new String(new char[]{'a', 'n'}))) {
            eatFood();
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(25));
        } 
        // Tạo điểm tuần tra
        else if (input.equals(new String(new char[]{'a', 'f'}))) {
            PatrolThread.addWaypoint(GameWorld.getInstance().x, GameWorld.getInstance().y);
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(19) + PatrolThread.waypoints.size());
        } 
        // Xoá điểm tuần tra
        else if (input.equals(new String(new char[]{'r', 'g'}))) {
            PatrolThread.clearWaypoints();
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(21));
        } 
        // Đi đến mục tiêu
        else if (input.equals(new String(new char[]{'g'}))) {
            if (GameWorld.getInstance().targetChar != null) {
                moveTo(GameWorld.getInstance().targetChar.x, GameWorld.getInstance().targetChar.y);
            }
            if (GameWorld.getInstance().targetMob != null) {
                moveTo(GameWorld.getInstance().targetMob.x, GameWorld.getInstance().targetMob.y);
            }
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(20) + (GameWorld.getInstance().targetChar != null ? GameWorld.getInstance().targetChar.name : ""));
        } 
        else if (input.equals(new String(new char[]{'i'}))) {
            moveTo(Config.savedX, Config.savedY);
            GameClient.getInstance().sendChat(TextTable.getEntry(0) + TextTable.getEntry(24));
        } 
        // Hiện hướng dẫn
        else if (input.equals(new String(new char[]{'h', 'd'}))) {
            UiManager.getInstance().showText("Hướng Dẫn", guideText, false);
        } 
        else {
            GameClient.getInstance().sendChat(input);
        }
    }

    private static void resetStats() {
        GameWorld.getInstance().skill.lastUseTime = 0;
        GameWorld.getInstance().skill.elapsed = 0;
    }

    private static void clearCooldowns() {
        for (int i = 0; i < InventoryTable.slots.length; i++) {
            ItemSlot slot = InventoryTable.slots[i];
            if (slot != null) {
                slot.coolDown = 0;
                slot.startTime = 0;
                slot.lastUseTime = 0;
                slot.delay = 0;
            }
        }
    }

    public static void useSkill(int slot) {
        GameClient.getInstance().useSkill(slot, UiManager.screen.selected);
    }

    private static void eatFood() {
        GameWorld world = GameWorld.getInstance();
        if (world.items != null) {
            for (int i = 0; i < world.items.length; i++) {
                if (world.items[i] == null) continue;
                short itemId = world.items[i].template.id;
                boolean isFood = (itemId >= 953 && itemId <= 957) || itemId == 1249;
                if (isFood) {
                    UiManager.selectedItem = i;
                    UiManager.useSelectedItem();
                    return;
                }
            }
        }
    }

    public static void moveTo(int x, int y) {
        int startX     = GameWorld.getInstance().x;
        int distance   = Math.abs(startX - x);
        int steps      = distance / 40;
        int remainder  = distance % 40;
        GameWorld.getInstance().y = y;
        // Đi sang trái
        if (startX - x > 0) {
            for (int i = 0; i < steps; i++) {
                GameWorld.getInstance().x -= 40;
                GameClient.getInstance().updatePosition();
            }
            GameWorld.getInstance().x -= remainder;
            GameClient.getInstance().updatePosition();
        }
        // Đi sang phải
        if (startX - x < 0) {
            for (int i = 0; i < steps; i++) {
                GameWorld.getInstance().x += 40;
                GameClient.getInstance().updatePosition();
            }
            GameWorld.getInstance().x += remainder;
            GameClient.getInstance().updatePosition();
        }
    }

    public static void handleIncomingMessage(String message) {
        if (message.endsWith(Config2.outOfMpMessage) && autoSuicide) {
            GameClient.getInstance().useSkill(TextIds.suicideSkill, UiManager.screen.selected);
        } 
        else {
            String suffix = TextTable.getEntry(30);
            if (message.endsWith(suffix) && autoPrivateMsg) {
                // Nếu bị nhắn riêng
                String sender = message.substring(0, message.indexOf(suffix));
                GameClient.getInstance().sendPrivateMessage(sender, TextTable.getEntry(31) + sender);
                GameClient.getInstance().sendPrivateMessage(sender, TextTable.getEntry(32) + GameWorld.getInstance().name);
                if (privateMessages != null) {
                    for (int i = 0; i < privateMessages.length; i++) {
                        GameClient.getInstance().sendPrivateMessage(sender, privateMessages[i]);
                    }
                    return;
                }
                GameClient.getInstance().sendPrivateMessage(sender, TextTable.getEntry(33));
                GameClient.getInstance().sendPrivateMessage(sender, TextTable.getEntry(34));
            }
        }
    }

    private String loadGuideText() {
        try {
            InputStream is    = getClass().getResourceAsStream(new String(new char[]{'/', 'x', '1', '/', 'H', 'u', 'o', 'n', 'g', 'D', 'a', 'n', '.', 't', 'x', 't'}));
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (int b = is.read(); b != -1; b = is.read()) buffer.write(b);
            is.close();
            return new String(buffer.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
