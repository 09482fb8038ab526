/**
 * Stores one chat channel's lines, wrapped to 160 pixels by the chat font, under an id and title.
 * Both add methods wrap the incoming text, keep the view pinned to the bottom when the reader was
 * already at the last line, and then trim the log to 50 lines while keeping its first line.
 */
public final class ChatLog
{

    public ChatLog(String title, int id)
    {
        lines = new EntityList();
        this.title = title;
        this.id = id;
    }

    public ChatLog()
    {
        lines = new EntityList();
    }

    public final void addWithPrefix(String author, String text)
    {
        boolean scrollDown = false;
        // The check runs before anything is added, so it compares the scroll position with the old
        // last index; only a reader viewing this log at its final line is scrolled on.
        if(UiManager.chatOpen && ChatManager.getInstance().getCurrentLog() == this && UiManager.chatScroll == lines.size() - 1)
        {
            scrollDown = true;
        }
        // The author header line gets the "c3@" prefix and each wrapped body line gets "c0"; these
        // markers stay in the stored text.
        lines.addElement((new StringBuffer()).append("c3@").append(author).toString());
        EntityList wrapped = Resources.chatFont.splitLines(text, 160);
        for(int i = 0; i < wrapped.size(); i++)
        {
            lines.addElement((new StringBuffer()).append("c0").append(wrapped.elementAt(i)).toString());
        }

        if(scrollDown)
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

    public final void add(String text)
    {
        boolean scrollDown = false;
        if(UiManager.chatOpen && ChatManager.getInstance().getCurrentLog() == this && UiManager.chatScroll == lines.size() - 1)
        {
            scrollDown = true;
        }
        EntityList wrapped = Resources.chatFont.splitLines(text, 160);
        for(int i = 0; i < wrapped.size(); i++)
        {
            // Lines from add carry no prefix, unlike those from addWithPrefix.
            lines.addElement(wrapped.elementAt(i));
        }

        if(scrollDown)
        {
            UiManager.getInstance().scrollToBottom();
        }
        trimLines();
    }

    public int id;
    public String title;
    public EntityList lines;
}
