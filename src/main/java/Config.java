// Started by startApp: connects the session to the server.
public final class Config implements Runnable {
    // The game loop's sleep in ms.
    public static long delay = 50;
    // The player's position at the last attack.
    public static int savedX;
    public static int savedY;

    /**
     * The clock, in ms, that all the cooldown checks compare against.
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public final void run() {
        // The MIDlet property Extra-Host (set in the JAD) fills extraHost.
        String host = GameMidlet.instance.getAppProperty("Extra-Host");
        // Without the property, the extraHost already set on GameMidlet is kept.
        if (host != null) {
            GameMidlet.extraHost = host;
        }
        // An empty extraHost falls back to host1.
        Session.getInstance().connect(GameMidlet.extraHost.length() > 0 ? GameMidlet.extraHost : GameMidlet.host1, GameMidlet.port);
    }
}
