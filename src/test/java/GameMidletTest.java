import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.app.Headless;

// GameMidlet runs in MicroEmulator against a loopback server that reads what GameClient sends.
// The exit test comes last: it stops the game loop.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameMidletTest {
    private static Socket socket;
    private static DataInputStream in;
    private static DataOutputStream out;

    @BeforeClass
    public static void startMidlet() throws Exception {
        ServerSocket server = new ServerSocket(GameMidlet.port, 1, InetAddress.getByName("127.0.0.1"));
        Thread emulator = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--propertiesjad", "game.jad",
                "--resizableDevice", "480", "320", "GameMidlet" }));
        emulator.setDaemon(true);
        emulator.start();
        server.setSoTimeout(30000);
        socket = server.accept();
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
    }

    // Each test starts in a new zone with the player at 200,200, on the scene, with no client message waiting.
    @Before
    public void newZone() throws Exception {
        GameWorld player = GameWorld.getInstance();
        player.hp = 0;
        player.targetMob = null;
        player.targetChar = null;
        send(MessageHandler.PLAYER, 1, "Ninja", 200, 200, 500);
        waitUntil(() -> player.hp == 500 && Console.currentScreen == Console.scene);
        Console.scene.keyReleased(-1);
        Console.scene.keyReleased(-3);
        socket.setSoTimeout(300);
        try {
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; ) {
                Message.read(in);
            }
        } catch (SocketTimeoutException e) {
        }
    }

    private static void send(int command, Object... fields) throws IOException {
        Message message = new Message(command);
        for (Object field : fields) {
            if (field instanceof Integer) {
                message.writeInt((Integer) field);
            } else {
                message.writeUTF((String) field);
            }
        }
        message.write(out);
    }

    // The body of the next client message with this command; other messages before it are passed over.
    private static DataInputStream expect(int command) throws IOException {
        socket.setSoTimeout(5000);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Message message = Message.read(in);
            if (message.command == command) {
                return message.reader();
            }
        }
        throw new AssertionError("no client message " + command);
    }

    private static void expectNone(int command, int ms) throws IOException {
        socket.setSoTimeout(ms);
        try {
            while (true) {
                assertNotEquals(command, Message.read(in).command);
            }
        } catch (SocketTimeoutException e) {
        }
    }

    private static void assertMovesTo(int x, int y) throws IOException {
        long end = System.currentTimeMillis() + 5000;
        DataInputStream move;
        do {
            assertTrue(System.currentTimeMillis() < end);
            move = expect(GameClient.MOVE);
        } while (move.readInt() != x || move.readInt() != y);
    }

    // Types text at the chat prompt: the scene's left soft key opens it, the prompt's left soft key sends it.
    private static void type(String text) {
        Console.currentScreen.keyPressed(-6);
        for (int i = 0; i < text.length(); i++) {
            Console.currentScreen.keyPressed(text.charAt(i));
        }
        Console.currentScreen.keyPressed(-6);
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Displayable current() {
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    private static Object call(Class<?> type, String name, String argument) throws Exception {
        Method method = type.getDeclaredMethod(name, String.class);
        method.setAccessible(true);
        return method.invoke(null, argument);
    }

    @Test
    public void attackUsesTheSkillValuesAndRecordsItsPlace() throws Exception {
        send(MessageHandler.MONSTER, 10, "Sói", 101, 300, 220, 300);
        waitUntil(() -> UiManager.monsters.size() == 1);
        MainScreen.instance.pointerPressed(340, 180);
        type("n1");
        type("m7");
        type("c60000");
        type("ak");
        DataInputStream attack = expect(GameClient.ATTACK);
        assertEquals(1, attack.readInt());
        assertEquals(7, attack.readInt());
        assertEquals(10, attack.readInt());
        assertEquals(0, attack.available());
        expectNone(GameClient.ATTACK, 700);
        type("ak");
        type("g");
        assertMovesTo(300, 220);
        type("i");
        assertMovesTo(200, 200);
    }

    @Test
    public void autoAttackHitsTheNearestLiveMonsterAndZoneAttackMovesOn() throws Exception {
        type("c0");
        send(MessageHandler.MONSTER, 10, "Sói", 101, 210, 200, 0);
        send(MessageHandler.MONSTER, 11, "Gấu", 102, 300, 200, 300);
        send(MessageHandler.MONSTER, 12, "Gấu", 102, 400, 200, 300);
        waitUntil(() -> UiManager.monsters.size() == 3);
        type("atd");
        DataInputStream attack = expect(GameClient.ATTACK);
        attack.readInt();
        attack.readInt();
        assertEquals(11, attack.readInt());
        type("atd");
        send(MessageHandler.MONSTER, 11, "Gấu", 102, 300, 200, 0);
        send(MessageHandler.MONSTER, 12, "Gấu", 102, 400, 200, 0);
        waitUntil(() -> ((Monster) UiManager.monsters.elementAt(2)).hp == 0);
        type("on");
        expect(GameClient.ZONE);
        type("on");
        assertFalse(AutoAttack.enabled || AutoZoneAttack.enabled);
    }

    @Test
    public void autoChatSendsTheLinesInTurn() throws Exception {
        CheatCommands.autoChatLines = new String[] { "một", "hai" };
        CheatCommands.chatInterval = 100;
        type("b");
        assertEquals("hai", expect(GameClient.CHAT).readUTF());
        assertEquals("một", expect(GameClient.CHAT).readUTF());
        type("b");
    }

    @Test
    public void bannerMergesAndKeepsElevenQueued() throws Exception {
        Console.running = false;
        Thread.sleep(300);
        EntityList queue = (EntityList) field(RespawnBanner.class, "queue");
        queue.removeAllElements();
        send(MessageHandler.BANNER, "Tin máy chủ");
        waitUntil(() -> queue.size() == 1);
        CheatCommands.disableTbl = true;
        send(MessageHandler.BANNER, "Tin bị ẩn");
        send(MessageHandler.INFO, "xong");
        waitUntil(() -> "xong".equals(Console.scene.info));
        CheatCommands.disableTbl = false;
        assertEquals("Tin máy chủ", ((ItemData) queue.lastElement()).name);
        queue.removeAllElements();
        RespawnBanner.add("Hồi sinh Alice", 100, Resources.bannerFont);
        RespawnBanner.add("Hồi sinh Bob", 100, Resources.bannerFont);
        RespawnBanner.add("Hồi sinh Alice, Bob", 100, Resources.bannerFont);
        assertEquals(1, queue.size());
        assertEquals("Hồi sinh Alice, Bob", ((ItemData) queue.elementAt(0)).name);
        for (int i = 0; i < 12; i++) {
            RespawnBanner.add("tin " + i, 100, Resources.bannerFont);
        }
        assertEquals(11, queue.size());
        assertEquals("tin 11", ((ItemData) queue.lastElement()).name);
        Console.running = true;
        new Thread(Console.getInstance()).start();
    }

    @Test
    public void chatLogWrapsPrefixesFollowsTheEndAndKeepsFiftyLines() throws Exception {
        Console.scene.keyPressed(-5);
        assertTrue(UiManager.chatOpen);
        ChatLog log = ChatManager.getInstance().getCurrentLog();
        send(MessageHandler.CHAT, Config2.tabNames[0], "Bob", "chào cả nhà");
        waitUntil(() -> "c0chào cả nhà".equals(log.lines.lastElement()) && UiManager.chatScroll == log.lines.size() - 1);
        assertEquals("c3@Bob", log.lines.elementAt(log.lines.size() - 2));
        Console.scene.keyPressed(-5);

        ChatLog own = new ChatLog("thử", 9);
        own.addWithPrefix("Bob", "một hai ba bốn năm sáu bảy tám chín mười một hai ba bốn năm sáu bảy tám chín mười");
        assertEquals("c3@Bob", own.lines.elementAt(0));
        assertTrue(own.lines.size() > 2);
        for (int i = 1; i < own.lines.size(); i++) {
            String line = (String) own.lines.elementAt(i);
            assertTrue(line.startsWith("c0") && Resources.chatFont.getWidth(line.substring(2)) <= 160);
        }
        for (int i = 0; i < 60; i++) {
            own.add("dòng " + i);
        }
        assertEquals(50, own.lines.size());
        assertEquals("c3@Bob", own.lines.elementAt(0));
        assertEquals("dòng 59", own.lines.lastElement());
    }

    @Test
    public void chatPromptSendsPlainTextAsChat() throws Exception {
        Console.currentScreen.keyPressed(-6);
        for (char c : "xin chaoo".toCharArray()) {
            Console.currentScreen.keyPressed(c);
        }
        Console.currentScreen.keyPressed(-7);
        Console.currentScreen.keyPressed(-6);
        assertEquals("xin chao", expect(GameClient.CHAT).readUTF());
        assertSame(Console.scene, Console.currentScreen);
    }

    @Test
    public void eatUsesTheFirstFoodItemOfTheBag() throws Exception {
        send(MessageHandler.BAG_ITEM, 4, "Cơm nắm", 955, 3);
        waitUntil(() -> GameWorld.getInstance().items[4] != null);
        type("an");
        assertEquals(4, expect(GameClient.USE_ITEM).readInt());
    }

    @Test
    public void effectsFlyToThePlayerOrRiseAndEnd() throws Exception {
        send(MessageHandler.EFFECT, 1, 300, 200);
        waitUntil(() -> UiManager.effects.size() == 1);
        waitUntil(() -> UiManager.effects.size() == 0);
        send(MessageHandler.EFFECT, 2, 100, 30);
        waitUntil(() -> UiManager.effects.size() == 1);
        waitUntil(() -> UiManager.effects.size() == 0);
    }

    @Test
    public void farPickupTakesWhatTheFiltersAllow() throws Exception {
        SettingsForm.selectAll = false;
        SettingsForm.hpLv10 = true;
        send(MessageHandler.GROUND_ITEM, 20, "HP10", 213, 220, 240);
        send(MessageHandler.GROUND_ITEM, 21, "HP30", 214, 230, 240);
        send(MessageHandler.GROUND_ITEM, 22, "HP10", 213, 900, 900);
        waitUntil(() -> UiManager.groundItems.size() == 3);
        type("nhatxa");
        DataInputStream pick = expect(GameClient.PICK);
        assertEquals(20, pick.readInt());
        assertEquals(220, pick.readInt());
        assertTrue(expect(GameClient.CHAT).readUTF().endsWith("HP10"));
        type("nhatxa");
        assertEquals(2, UiManager.groundItems.size());
        SettingsForm.selectAll = true;
        SettingsForm.hpLv10 = false;
    }

    @Test
    public void greetingAtMostEveryThirtyMinutes() throws Exception {
        waitUntil(() -> CheatCommands.lastGreetingTime > 0);
        EntityList lines = ChatManager.getInstance().getCurrentLog().lines;
        int size = lines.size();
        CheatCommands.lastGreetingTime = Config.currentTime() - 1799000;
        CommandHandler.sendPeriodic();
        assertEquals(size, lines.size());
        CheatCommands.lastGreetingTime = Config.currentTime() - 1801000;
        waitUntil(() -> lines.size() > size);
        assertEquals("c3@KhaiMinh", lines.elementAt(size));
    }

    @Test
    public void guideShowsTheCommandsOfBothMods() throws Exception {
        type("hd");
        waitUntil(() -> current() instanceof Alert);
        String guide = ((Alert) current()).getString();
        assertTrue(guide.contains("nhatxa") && guide.contains("hsx"));
        Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
    }

    @Test
    public void modMenuRunsTheChosenCommand() throws Exception {
        CommandHandler.respawnList.addElement("Bob");
        type("dck");
        waitUntil(() -> current() instanceof ModScreen);
        ModScreen menu = (ModScreen) current();
        menu.setSelectedIndex(1, true);
        menu.commandAction(List.SELECT_COMMAND, menu);
        assertEquals(0, CommandHandler.respawnList.size());
        waitUntil(() -> current() == MainScreen.instance);
    }

    @Test
    public void movesAndArrowsSendThePosition() throws Exception {
        type("xr50");
        assertMovesTo(240, 200);
        assertMovesTo(250, 200);
        type("u");
        assertMovesTo(250, 100);
        type("xd30");
        assertMovesTo(250, 130);
        type("s5");
        Console.currentScreen.keyPressed(-3);
        DataInputStream move = expect(GameClient.MOVE);
        assertEquals(245, move.readInt());
        assertEquals(130, move.readInt());
        Console.currentScreen.keyReleased(-3);
    }

    @Test
    public void numbersAndLinesAreParsed() throws Exception {
        assertEquals(true, call(CheatCommands.class, "isNumeric", "120"));
        assertEquals(false, call(CheatCommands.class, "isNumeric", ""));
        assertEquals(false, call(CheatCommands.class, "isNumeric", "1a"));
        assertArrayEquals(new String[] { "a", "", "b" }, (String[]) call(SettingsForm.class, "parseLines", "a\n\nb\n"));
    }

    @Test
    public void rangeAndDelayCommands() throws Exception {
        type("x300");
        assertEquals(300.0, AutoAttackThread.pickupRange, 0);
        assertEquals(TextTable.getEntry(26) + "300", Console.scene.info);
        type("td60");
        assertEquals(40, Config.delay);
        type("td50");
        type("");
        type("x");
        assertEquals("x", expect(GameClient.CHAT).readUTF());
        type("t");
        assertEquals("t", expect(GameClient.CHAT).readUTF());
    }

    @Test
    public void recordsArePaddedAndFallBackToTheDefault() {
        RecordStorage.saveRecord(5, "năm");
        assertEquals("năm", RecordStorage.loadRecord(5, null));
        assertEquals("mặc định", RecordStorage.loadRecord(6, "mặc định"));
    }

    @Test
    public void respawnListAndAutoRevive() throws Exception {
        type("rhs");
        type("hsx");
        assertFalse(AutoRevive.enabled);
        send(MessageHandler.CHARACTER, 3, "Alice", 150, 260, 0);
        waitUntil(() -> UiManager.chars.size() == 1);
        type("add");
        assertTrue(CommandHandler.respawnList.isEmpty());
        MainScreen.instance.pointerPressed(190, 220);
        type("add");
        assertTrue(CommandHandler.respawnList.contains("Alice"));
        type("hsx");
        assertMovesTo(150, 260);
        DataInputStream skill = expect(GameClient.SKILL);
        assertEquals(TextIds.reviveSkill, skill.readInt());
        assertEquals(3, skill.readInt());
        assertMovesTo(200, 200);
        type("hsx");
        assertFalse(AutoRevive.enabled);
    }

    @Test
    public void serverInfoAnswersLookersAndSuicidesWithoutMp() throws Exception {
        CheatCommands.autoPrivateMsg = true;
        CheatCommands.autoSuicide = true;
        send(MessageHandler.INFO, "Bob" + TextTable.getEntry(30));
        DataInputStream message = expect(GameClient.PRIVATE);
        assertEquals("Bob", message.readUTF());
        assertEquals(TextTable.getEntry(31) + "Bob", message.readUTF());
        send(MessageHandler.INFO, "Bạn " + Config2.outOfMpMessage);
        assertEquals(TextIds.suicideSkill, expect(GameClient.SKILL).readInt());
        CheatCommands.autoPrivateMsg = false;
        CheatCommands.autoSuicide = false;
    }

    @Test
    public void settingsFormSavesTheChoicesOrCancels() throws Exception {
        Object settings = field(field(Console.getInstance(), "commands"), "settingsForm");
        ChoiceGroup choices = (ChoiceGroup) field(SettingsForm.class, "settingsGroup");
        Object form = field(settings, "form");
        type("mv");
        waitUntil(() -> current() == form);
        choices.setSelectedIndex(1, true);
        ((SettingsForm) settings).commandAction((Command) field(settings, "cancelCommand"), current());
        assertFalse(CheatCommands.autoSuicide);
        type("mv");
        assertFalse(choices.isSelected(1));
        choices.setSelectedIndex(1, true);
        ((TextField) field(settings, "privateMsgField")).setString("chào\nbạn");
        ((TextField) field(settings, "intervalField")).setString("700");
        ((SettingsForm) settings).commandAction((Command) field(settings, "saveCommand"), current());
        assertTrue(CheatCommands.autoSuicide);
        assertArrayEquals(new String[] { "chào", "bạn" }, CheatCommands.privateMessages);
        assertEquals(700, CheatCommands.chatInterval);
        assertEquals("chào\nbạn", RecordStorage.loadRecord(1, null));
        waitUntil(() -> current() == MainScreen.instance);
        type("mv");
        ((TextField) field(settings, "intervalField")).setString("");
        ((SettingsForm) settings).commandAction((Command) field(settings, "saveCommand"), current());
        assertEquals(700, CheatCommands.chatInterval);
        waitUntil(() -> current() == MainScreen.instance);
        CheatCommands.autoSuicide = false;
        CheatCommands.privateMessages = null;
    }

    @Test
    public void skillSlotCoolsDownUntilBang() throws Exception {
        send(MessageHandler.COOLDOWN, 3, 60000);
        waitUntil(() -> InventoryTable.slots[3].coolDown == 60000);
        type("k3");
        assertEquals(3, expect(GameClient.SKILL).readInt());
        type("k3");
        expectNone(GameClient.SKILL, 500);
        type("bang");
        type("k3");
        assertEquals(3, expect(GameClient.SKILL).readInt());
    }

    @Test
    public void skillSlotOverlayShrinksAsTheCooldownRuns() {
        SkillSlot slot = new SkillSlot();
        slot.id = 7;
        slot.type = new SkillTemplate();
        slot.duration = 1000;
        slot.startTime = System.currentTimeMillis() - 500;
        SkillRegistry.register(slot);
        assertSame(slot, SkillRegistry.find((short) 7));
        assertTrue(slot.isCoolingDown());
        Image image = Image.createImage(40, 40);
        slot.draw(20, 20, new Graphics2(image.getGraphics()));
        int[] rgb = new int[2];
        image.getRGB(rgb, 0, 1, 20, 15, 1, 2);
        image.getRGB(rgb, 1, 1, 20, 25, 1, 1);
        assertEquals(0xFFFFFF, rgb[0] & 0xFFFFFF);
        assertEquals(0x333333, rgb[1] & 0xFFFFFF);
        slot.startTime = 0;
        assertFalse(slot.isCoolingDown());
    }

    @Test
    public void spriteSheetDrawsFrameKOfTheStripAndNothingPastIt() {
        Image strip = Image.createImage(4, 48);
        Graphics graphics = strip.getGraphics();
        graphics.setColor(0xFF0000);
        graphics.fillRect(0, 16, 4, 16);
        SpriteSheet sheet = new SpriteSheet(strip, 4, 16);
        Image frame = Image.createImage(4, 4);
        int[] rgb = new int[1];
        sheet.draw(3, 0, 0, 0, Graphics.TOP | Graphics.LEFT, new Graphics2(frame.getGraphics()));
        frame.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        assertEquals(0xFFFFFF, rgb[0] & 0xFFFFFF);
        sheet.draw(1, 0, 0, 0, Graphics.TOP | Graphics.LEFT, new Graphics2(frame.getGraphics()));
        frame.getRGB(rgb, 0, 1, 0, 0, 1, 1);
        assertEquals(0xFF0000, rgb[0] & 0xFFFFFF);
    }

    @Test
    public void startConnectsAndShowsTheScene() {
        assertTrue(Session.getInstance().connected);
        assertEquals("Ninja", GameWorld.getInstance().name);
        assertSame(Console.scene, MainScreen.instance.screen);
        assertSame(MainScreen.instance, current());
    }

    @Test
    public void tapSelectsTheNearestTargetInLogicalPixels() throws Exception {
        assertEquals(1, Graphics2.scale);
        send(MessageHandler.MONSTER, 10, "Sói", 101, 300, 220, 300);
        send(MessageHandler.CHARACTER, 2, "Bob", 100, 100, 400);
        waitUntil(() -> UiManager.monsters.size() == 1 && UiManager.chars.size() == 1);
        Field scale = MainScreen.class.getDeclaredField("scale");
        scale.setAccessible(true);
        scale.set(MainScreen.instance, 3);
        MainScreen.instance.pointerPressed(150 * 3, 70 * 3);
        scale.set(MainScreen.instance, 1);
        assertSame(UiManager.chars.elementAt(0), GameWorld.getInstance().targetChar);
        assertNull(GameWorld.getInstance().targetMob);
        assertSame(GameWorld.getInstance().targetChar, Console.scene.selected);
    }

    @Test
    public void textTableEntriesAndThePastTheEndText() {
        assertEquals("[modhub] ", TextTable.getEntry(0));
        assertEquals("đánh chuyển vị trí", TextTable.getEntry(36));
        assertEquals(TextTable.getEntry(37), TextTable.getEntry(1000));
        assertNotEquals(TextTable.getEntry(36), TextTable.getEntry(37));
    }

    @Test
    public void zExitStopsTheLoopButAnEmptyUrlIsIgnored() throws Exception {
        GameMidlet.openUrl("");
        assertTrue(Console.running);
        Console.scene.keyPressed(-7);
        assertFalse(Console.running);
        int tick = Console.tick;
        Thread.sleep(300);
        assertEquals(tick, Console.tick);
    }
}
