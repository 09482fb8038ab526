public final class Config2 {
    public static String commandLabel = "Gửi";
    /**
     * ChatManager makes one log per name, and an incoming chat's tab is matched against these
     * names.
     */
    public static String[] tabNames = { "Chung", "Riêng" };
    // The end of the server's info text when the player has too little MP for a skill.
    public static String outOfMpMessage = "không đủ MP.";
}
