import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

// The menu of CommandHandler's commands: choosing one runs it and returns to the game.
public final class ModScreen extends List implements CommandListener {
    /**
     * Each label is handed to CommandHandler.handle as a typed command.
     */
    private static String[] commands = { "add", "rhs", "hsx", "atd", "on" };

    public ModScreen() {
        super("Menu", List.IMPLICIT, commands, null);
        addCommand(new Command("Quay lại", Command.BACK, 1));
        setCommandListener(this);
    }

    public final void commandAction(Command command, Displayable displayable) {
        // The game canvas is shown again for both Back and a selection.
        Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
        // In an IMPLICIT list, choosing an item fires SELECT_COMMAND; Back only returns.
        if (command == List.SELECT_COMMAND) {
            CommandHandler.handle(getString(getSelectedIndex()));
        }
    }
}
