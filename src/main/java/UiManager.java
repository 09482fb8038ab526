import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;

// The zone's lists, the player, the scene and the chat view state.
public final class UiManager {
    private static UiManager instance = new UiManager();
    public static EntityList groundItems = new EntityList();
    public static EntityList monsters = new EntityList();
    public static EntityList chars = new EntityList();
    public static EntityList effects = new EntityList();
    public static GameWorld player = GameWorld.getInstance();
    public static Scene screen;
    public static int selectedItem;
    public static boolean chatOpen;
    // The last line of the current chat log in view.
    public static int chatScroll;

    public static UiManager getInstance() {
        return instance;
    }

    // Uses bag item selectedItem.
    public static void useSelectedItem() {
        GameClient.getInstance().useItem(selectedItem);
    }

    public final void showText(String title, String text, boolean flag) {
        Alert alert = new Alert(title, text, null, AlertType.INFO);
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(GameMidlet.instance).setCurrent(alert, MainScreen.instance);
    }

    public final void scrollToBottom() {
        chatScroll = ChatManager.getInstance().getCurrentLog().lines.size() - 1;
    }
}
