public final class Layout {
    /**
     * Row height in px; Painter and the chat view step their text lines by it.
     */
    public static int lineHeight = 14;
    public static int barHeight = 10;
}
