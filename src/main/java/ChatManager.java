// One chat log a tab of Config2.tabNames.
public final class ChatManager {
    private static ChatManager instance;
    /**
     * One log per tab name, in the same order, and current indexes this array.
     */
    private ChatLog[] logs = new ChatLog[Config2.tabNames.length];
    public int current;

    private ChatManager() {
        for (int i = 0; i < logs.length; i++) {
            logs[i] = new ChatLog(Config2.tabNames[i], i);
        }
    }

    /**
     * Synchronized, so threads racing on the first call get the same instance.
     */
    public static synchronized ChatManager getInstance() {
        if (instance == null) {
            instance = new ChatManager();
        }
        return instance;
    }

    public final ChatLog getCurrentLog() {
        return logs[current];
    }

    /**
     * A tab that matches no title drops the message; logs with equal titles each get a copy.
     */
    public final void addMessage(String tab, String author, String text) {
        for (int i = 0; i < logs.length; i++) {
            if (logs[i].title.equals(tab)) {
                logs[i].addWithPrefix(author, text);
            }
        }
    }
}
