// A soft-key command: performing it hands its action and parameter to the listener.
public final class ServerConnection {
    public String label;
    public int x;
    public int y;
    private Console listener;
    private int action;
    private Object param;

    public ServerConnection(String label, Console listener, int action, Object param) {
        this.label = label;
        this.listener = listener;
        this.action = action;
        this.param = param;
    }

    /**
     * The action and param go unchanged to Console.perform; DELETE expects a TextBox as its param.
     */
    public final void perform() {
        listener.perform(action, param);
    }
}
