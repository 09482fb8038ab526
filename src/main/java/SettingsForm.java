import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

public final class SettingsForm implements CommandListener {

    private Form form;
    private Command saveCommand;
    private Command cancelCommand;
    private TextField privateMsgField;
    private TextField autoChatField;
    private TextField intervalField;

    public static boolean selectAll    = true;
    public static boolean yen          = false;
    public static boolean luckyBag     = false;
    public static boolean hpLv1  = false;
    public static boolean hpLv10 = false;
    public static boolean hpLv30 = false;
    public static boolean hpLv50 = false;
    public static boolean hpLv70 = false;
    public static boolean mpLv1  = false;
    public static boolean mpLv10 = false;
    public static boolean mpLv30 = false;
    public static boolean mpLv50 = false;
    public static boolean mpLv70 = false;
    public static boolean gemLv1 = false;
    public static boolean gemLv2 = false;
    public static boolean gemLv3 = false;
    public static boolean gemLv4 = false;
    public static boolean gemLv5 = false;
    public static boolean allWeapons = false;

    private static ChoiceGroup featureGroup;
    private static ChoiceGroup settingsGroup;

    private String[] featureLabels = {
        "Tất cả", "Yên", "Phúc nang nhẫn giả", "Bình HP lv 1", "Bình HP lv 10",
        "Bình HP lv 30", "Bình HP lv 50", "Bình HP lv 70", "Bình MP lv 1", "Bình MP lv 10",
        "Bình MP lv 30", "Bình MP lv 50", "Bình MP lv 70", "Đá cấp 1", "Đá cấp 2",
        "Đá cấp 3", "Đá cấp 4", "Đá cấp 5", "All Vũ Khí"
    };

    private String[] settingLabels  = { "Auto tin nhắn riêng", "Tự sát khi hết MP", "Vô hiệu hóa T.B.L" };
    private Image[] featureIcons = new Image[19];
    private Image[] settingIcons  = new Image[3];

    public SettingsForm() {
        form = new Form(TextTable.getEntry(35));
        form.addCommand(saveCommand = new Command("Lưu", Command.OK, 1));
        form.addCommand(cancelCommand = new Command("Hủy", Command.EXIT, 1));
        form.append(featureGroup  = new ChoiceGroup("• Nhặt xa:", Choice.MULTIPLE, featureLabels, featureIcons));
        form.append(settingsGroup = new ChoiceGroup("• Cài đặt:", Choice.MULTIPLE, settingLabels, settingIcons));
        form.append(privateMsgField = new TextField("Tin nhắn riêng:", RecordStorage.loadRecord(1, null), 5000, TextField.ANY));
        form.append(autoChatField   = new TextField("Auto Chat:", RecordStorage.loadRecord(2, "Portal.example"), 5000, TextField.ANY));
        form.append(intervalField   = new TextField("Quãng nghỉ:", "5000", 100, TextField.NUMERIC));
        form.setCommandListener(this);
    }

    public final void loadSettings() {
        featureGroup.setSelectedIndex(0, selectAll);
        featureGroup.setSelectedIndex(1, yen);
        featureGroup.setSelectedIndex(2, luckyBag);
        featureGroup.setSelectedIndex(3, hpLv1);
        featureGroup.setSelectedIndex(4, hpLv10);
        featureGroup.setSelectedIndex(5, hpLv30);
        featureGroup.setSelectedIndex(6, hpLv50);
        featureGroup.setSelectedIndex(7, hpLv70);
        featureGroup.setSelectedIndex(8, mpLv1);
        featureGroup.setSelectedIndex(9, mpLv10);
        featureGroup.setSelectedIndex(10, mpLv30);
        featureGroup.setSelectedIndex(11, mpLv50);
        featureGroup.setSelectedIndex(12, mpLv70);
        featureGroup.setSelectedIndex(13, gemLv1);
        featureGroup.setSelectedIndex(14, gemLv2);
        featureGroup.setSelectedIndex(15, gemLv3);
        featureGroup.setSelectedIndex(16, gemLv4);
        featureGroup.setSelectedIndex(17, gemLv5);
        featureGroup.setSelectedIndex(18, allWeapons);
        settingsGroup.setSelectedIndex(0, CheatCommands.autoPrivateMsg);
        settingsGroup.setSelectedIndex(1, CheatCommands.autoSuicide);
        settingsGroup.setSelectedIndex(2, CheatCommands.disableTbl);
        Display.getDisplay(GameMidlet.instance).setCurrent(form);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == saveCommand) {
            selectAll = featureGroup.isSelected(0);
            yen = featureGroup.isSelected(1);
            luckyBag = featureGroup.isSelected(2);
            hpLv1  = featureGroup.isSelected(3);
            hpLv10 = featureGroup.isSelected(4);
            hpLv30 = featureGroup.isSelected(5);
            hpLv50 = featureGroup.isSelected(6);
            hpLv70 = featureGroup.isSelected(7);
            mpLv1  = featureGroup.isSelected(8);
            mpLv10 = featureGroup.isSelected(9);
            mpLv30 = featureGroup.isSelected(10);
            mpLv50 = featureGroup.isSelected(11);
            mpLv70 = featureGroup.isSelected(12);
            gemLv1 = featureGroup.isSelected(13);
            gemLv2 = featureGroup.isSelected(14);
            gemLv3 = featureGroup.isSelected(15);
            gemLv4 = featureGroup.isSelected(16);
            gemLv5 = featureGroup.isSelected(17);
            allWeapons = featureGroup.isSelected(18);
            CheatCommands.autoPrivateMsg = settingsGroup.isSelected(0);
            CheatCommands.autoSuicide = settingsGroup.isSelected(1);
            CheatCommands.disableTbl = settingsGroup.isSelected(2);
            RecordStorage.saveRecord(1, privateMsgField.getString());
            RecordStorage.saveRecord(2, autoChatField.getString());
            CheatCommands.privateMessages = parseLines(privateMsgField.getString());
            CheatCommands.autoChatLines = parseLines(autoChatField.getString());
            try {
                CheatCommands.chatInterval = Long.parseLong(intervalField.getString());
            } catch (NumberFormatException e) {}
            Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
        }
        if (command == cancelCommand) {
            Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.instance);
        }
    }

    private static String[] parseLines(String input) {
        Vector vector = new Vector();
        String newline = new String(new char[] { '\n' });
        if (!input.endsWith(newline)) {
            input = new StringBuffer(input).append(newline).toString();
        }
        int curPos  = 0;
        int nextPos = input.indexOf(newline);
        while (nextPos != -1) {
            vector.addElement(input.substring(curPos, nextPos));
            curPos  = nextPos + newline.length();
            nextPos = input.indexOf(newline, curPos);
        }
        String[] result = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }
}
