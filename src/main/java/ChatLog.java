public final class ChatLog
{

    public ChatLog(String s, int i)
    {
        lines = new EntityList();
        title = s;
        id = i;
    }

    public ChatLog()
    {
        lines = new EntityList();
    }

    public final void addWithPrefix(String s, String s1)
    {
        boolean flag = false;
        // Auto-scroll is decided before lines are added, and only applies if the reader was
        // already on the last line.
        if(UiManager.chatOpen && ChatManager.getInstance().getCurrentLog() == this && UiManager.chatScroll == lines.size() - 1)
        {
            flag = true;
        }
        // The header line gets the prefix "c3@" and wrapped body lines get "c0". The plain add
        // stores its lines unprefixed.
        lines.addElement((new StringBuffer()).append("c3@").append(s).toString());
        // The text is wrapped at width 160 before storing, so one message can add several lines.
        EntityList wrapped = Resources.chatFont.splitLines(s1, 160);
        for(int i = 0; i < wrapped.size(); i++)
        {
            lines.addElement((new StringBuffer()).append("c0").append(wrapped.elementAt(i)).toString());
        }

        if(flag)
        {
            UiManager.getInstance().scrollToBottom();
        }
        trimLines();
    }

    // Keeps at most 50 lines, never dropping the first one
    private void trimLines()
    {
        for(; lines.size() > 50; lines.removeElementAt(1));
    }

    public final void add(String s)
    {
        boolean flag = false;
        if(UiManager.chatOpen && ChatManager.getInstance().getCurrentLog() == this && UiManager.chatScroll == lines.size() - 1)
        {
            flag = true;
        }
        EntityList wrapped = Resources.chatFont.splitLines(s, 160);
        for(int i = 0; i < wrapped.size(); i++)
        {
            lines.addElement(wrapped.elementAt(i));
        }

        if(flag)
        {
            UiManager.getInstance().scrollToBottom();
        }
        trimLines();
    }

    public int id;
    public String title;
    public EntityList lines;
}
