import java.util.Vector;

import javax.microedition.lcdui.Display;

/**
 * Maps typed chat commands to feature toggles and a screen switch, and posts a periodic greeting.
 * handle compares the lowercased text with each keyword in turn; add, rhs and hsx share
 * respawnList, while hsx, atd and on flip a static enabled flag on AutoRevive, AutoAttack or
 * AutoZoneAttack, show the new state and start a fresh worker thread. sendPeriodic is a separate
 * entry point whose timestamp is kept in CheatCommands.
 */
public final class CommandHandler
{

    public CommandHandler()
    {
    }

    public static void handle(String s)
    {
        // add needs a selected target; its name is appended even if it is already in the list.
        if(s.toLowerCase().equals("add") && GameWorld.getPlayer().targetChar != null)
        {
            String s1 = GameWorld.getPlayer().targetChar.name;
            respawnList.addElement(s1);
            GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Đã thêm ").append(s1).append(" vào danh sách hồi sinh!").toString());
        }
        if(s.toLowerCase().equals("rhs"))
        {
            respawnList.removeAllElements();
            GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Đã xóa hết danh sách hồi sinh!").toString());
        }
        if(s.toLowerCase().equals("hsx"))
        {
            // The player's position is saved before the list check, so it changes even when the
            // list is empty and nothing toggles.
            AutoRevive.savedX = GameWorld.getPlayer().x;
            AutoRevive.savedY = GameWorld.getPlayer().y;
            if(respawnList.size() == 0)
            {
                GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Danh sách hồi sinh rỗng!!").toString());
            } else
            {
                // The assignment flips the flag and the if tests the new value; a thread is
                // started on both the on and the off path.
                if(AutoRevive.enabled = !AutoRevive.enabled)
                {
                    GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto hồi sinh xa bật").toString());
                } else
                {
                    GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto hồi sinh xa tắt").toString());
                }
                (new Thread(new AutoRevive())).start();
            }
        }
        if(s.toLowerCase().equals("atd"))
        {
            if(AutoAttack.enabled = !AutoAttack.enabled)
            {
                GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto đánh bật").toString());
            } else
            {
                GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto đánh tắt").toString());
            }
            (new Thread(new AutoAttack())).start();
        }
        if(s.toLowerCase().equals("dck"))
        {
            // dck replaces whatever the display shows with a new ModScreen.
            Display.getDisplay(GameMidlet.instance).setCurrent(new ModScreen());
        }
        if(s.toLowerCase().equals("on"))
        {
            if(AutoZoneAttack.enabled = !AutoZoneAttack.enabled)
            {
                GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto đánh chuyển khu bật").toString());
            } else
            {
                GameClient.getInstance().showInfo((new StringBuffer()).append(tags[0]).append("Auto đánh chuyển khu tắt").toString());
            }
            (new Thread(new AutoZoneAttack())).start();
        }
    }

    // Posts the greeting at most once every 30 minutes while a player is present
    public static void sendPeriodic()
    {
        // 1800000 ms is 30 minutes, and the stamp is renewed only after both posts are made.
        if(Config.currentTime() - CheatCommands.lastGreetingTime > 1800000L && GameWorld.getPlayer().name != null)
        {
            // The greeting goes to the banner queue with 810 as its number and to the first chat
            // tab under authorName.
            RespawnBanner.add(greeting, 810, Resources.bannerFont);
            ChatManager.getInstance().addMessage(Config2.tabNames[0], authorName, greeting);
            CheatCommands.lastGreetingTime = Config.currentTime();
        }
    }

    /**
     * Index 0 prefixes every info message shown by handle.
     */
    public static String tags[] = {
        "[khaiminh]", ""
    };
    private static String greeting = "KhaiMinh chúc các bạn chơi game vui vẻ! Cảm ơn các bạn đã sử dụng bản mod của tôi!";
    private static String authorName = "KhaiMinh";
    /**
     * Names collected by add and cleared by rhs; hsx will not toggle while it is empty.
     */
    public static Vector respawnList = new Vector();

}
