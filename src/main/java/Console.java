import javax.microedition.lcdui.TextField;

// The game loop, and the listener of the soft-key commands.
public final class Console implements Runnable {
    public static final int CHAT = 1;
    public static final int EXIT = 2;
    public static final int DELETE = 3;
    public static final int CHAT_LOG = 4;
    public static final int CONFIRM = 8882;

    public static boolean running = true;
    public static int tick;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean lowGraphics;
    public static Screen currentScreen;
    public static Scene scene;
    private static Console instance;
    private CheatCommands commands;
    private TextScreen chatScreen;

    /**
     * The scaled screen size is read once here, and every layout uses these values.
     */
    public Console() {
        instance = this;
        screenWidth = MainScreen.instance.getScaledWidth();
        screenHeight = MainScreen.instance.getScaledHeight();
        new TextTable();
        commands = new CheatCommands();
    }

    public static Console getInstance() {
        return instance;
    }

    public static void print(String s) {
        GameClient.getInstance().showInfo(s);
    }

    /**
     * The action numbers are the constants above; any other number does nothing.
     */
    public final void perform(int action, Object param) {
        if (action == CONFIRM) {
            String text = chatScreen.panel.getText();
            // The scene is shown again before the entered text is handled.
            currentScreen = scene;
            // The same text goes to CommandHandler and then to CheatCommands, so both see every
            // entry.
            CommandHandler.handle(text);
            commands.handleCommand(text);
        } else if (action == CHAT) {
            if (chatScreen == null) {
                chatScreen = new TextScreen();
            }
            // The text screen is made on first use and reused after that.
            chatScreen.show("Nhập lệnh hoặc tin nhắn:", null, TextField.ANY);
        } else if (action == EXIT) {
            GameMidlet.instance.exit();
        } else if (action == DELETE) {
            TextBox box = (TextBox) param;
            String text = box.getText();
            // An empty box is left as it is; otherwise its last character is removed.
            if (text.length() > 0) {
                box.setText(text.substring(0, text.length() - 1));
            }
        } else if (action == CHAT_LOG) {
            // Opening or closing the chat view both jump to its newest line.
            UiManager.chatOpen = !UiManager.chatOpen;
            UiManager.getInstance().scrollToBottom();
        }
    }

    public final void run() {
        while (running) {
            tick++;
            if (currentScreen != null) {
                // The current screen is handed to the canvas on every tick, so a change of
                // currentScreen shows on the next repaint.
                MainScreen.instance.screen = currentScreen;
                currentScreen.update();
            }
            RespawnBanner.update();
            // Walked from the end, so an effect removed from the list during its update does not
            // make the loop skip the next one.
            for (int i = UiManager.effects.size() - 1; i >= 0; i--) {
                ((FloatingIcon) UiManager.effects.elementAt(i)).update();
            }
            CommandHandler.sendPeriodic();
            MainScreen.instance.repaint();
            try {
                // Config.delay ms between ticks; Scene.update walks the player once per tick, so
                // walking speed depends on it too.
                Thread.sleep(Config.delay);
            } catch (InterruptedException e) {
            }
        }
    }
}
