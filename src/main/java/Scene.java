// The world screen: the zone around the player in plain shapes and names.
public final class Scene extends Screen {
    public static int state;
    // The focused actor.
    public Actor selected;
    public String info = "";
    private int walkX;
    private int walkY;

    public Scene() {
        UiManager.screen = this;
        // Building a Scene makes it the current screen and the target of showInfo.
        Console.currentScreen = MainScreen.instance.screen = this;
        leftCommand = new ServerConnection("Chat", Console.getInstance(), Console.CHAT, null);
        centerCommand = new ServerConnection("Kênh", Console.getInstance(), Console.CHAT_LOG, null);
        rightCommand = new ServerConnection("Thoát", Console.getInstance(), Console.EXIT, null);
        // The command labels sit 20 px above the bottom edge, and the right one 45 px from the
        // right edge.
        leftCommand.y = centerCommand.y = rightCommand.y = Console.screenHeight - 20;
        leftCommand.x = 4;
        centerCommand.x = Console.screenWidth / 2 - 15;
        rightCommand.x = Console.screenWidth - 45;
    }

    public final void paint(Graphics2 g2) {
        GameWorld player = GameWorld.getInstance();
        // The world offset that puts the player at the screen centre. A player at (500, 300) on a
        // 240×320 screen gives left 380 and top 140.
        int left = player.x - Console.screenWidth / 2;
        int top = player.y - Console.screenHeight / 2;
        g2.translate(-left, -top);
        // Lists drawn later cover earlier ones where they overlap, and the player is drawn on top
        // of all.
        drawActors(g2, UiManager.groundItems, 0x00C000, 6);
        drawActors(g2, UiManager.monsters, 0xC00000, 12);
        drawActors(g2, UiManager.chars, 0x4080FF, 16);
        g2.setColor(0xFFFFFF);
        g2.fillRect(player.x - 8, player.y - 8, 16, 16);
        Resources.chatFont.drawString(g2, player.name == null ? "" : player.name, player.x - 8, player.y - 24, 0);
        if (selected != null) {
            g2.setColor(0xFFFF00);
            g2.drawRect(selected.x - 11, selected.y - 11, 22, 22);
        }
        for (int i = 0; i < UiManager.effects.size(); i++) {
            ((FloatingIcon) UiManager.effects.elementAt(i)).draw(g2);
        }
        // Undoes the translate, so the info line, chat view and labels are in screen coordinates.
        g2.translate(left, top);
        Resources.secondary.drawString(g2, info, 4, RespawnBanner.bannerHeight + 6, 0);
        if (UiManager.chatOpen) {
            ChatLog log = ChatManager.getInstance().getCurrentLog();
            int rows = 8;
            Painter.drawFrame(4, 40, Console.screenWidth - 8, rows * Layout.lineHeight + 24, g2);
            Resources.bannerFont.drawString(g2, log.title, 8, 42, 0);
            for (int i = 0; i < rows; i++) {
                int n = UiManager.chatScroll - rows + 1 + i;
                if (n >= 0 && n < log.lines.size()) {
                    // A header line ("c3") is drawn in the banner font; the prefixes are not shown.
                    String line = (String) log.lines.elementAt(n);
                    Resources font = line.startsWith("c3") ? Resources.bannerFont : Resources.chatFont;
                    if (line.startsWith("c3") || line.startsWith("c0")) {
                        line = line.substring(2);
                    }
                    font.drawString(g2, line, 8, 60 + i * Layout.lineHeight, 0);
                }
            }
        }
        super.paint(g2);
    }

    private static void drawActors(Graphics2 g2, EntityList list, int color, int size) {
        for (int i = 0; i < list.size(); i++) {
            Actor actor = (Actor) list.elementAt(i);
            // Dead actors are grey. Ground items never get hp set, so they keep their colour.
            g2.setColor(actor.hp > 0 || list == UiManager.groundItems ? color : 0x606060);
            g2.fillRect(actor.x - size / 2, actor.y - size / 2, size, size);
            // Any actor that is not a Monster is cast to GameWorld.
            String name = actor instanceof Monster ? ((Monster) actor).template.name : ((GameWorld) actor).name;
            Resources.chatFont.drawString(g2, name, actor.x - size / 2, actor.y - size / 2 - 14, 0);
        }
    }

    // While the chat view is open the arrows scroll it (up, down) and change its tab (left, right).
    public final void keyPressed(int keyCode) {
        // Key codes -1 to -4 are taken as up, down, left and right.
        if (UiManager.chatOpen && keyCode >= -4 && keyCode <= -1) {
            ChatManager chat = ChatManager.getInstance();
            if (keyCode >= -2) {
                // The scroll is kept between 0 and the last line; an empty log clamps it to 0.
                UiManager.chatScroll = Math.max(0, Math.min(chat.getCurrentLog().lines.size() - 1, UiManager.chatScroll + (keyCode == -1 ? -1 : 1)));
            } else {
                // Adding length - 1 steps back one tab without a negative remainder. With 2 tabs
                // and current 0, (0 + 1) % 2 = 1.
                chat.current = (chat.current + (keyCode == -3 ? Config2.tabNames.length - 1 : 1)) % Config2.tabNames.length;
                UiManager.getInstance().scrollToBottom();
            }
        } else if (keyCode >= -4 && keyCode <= -1) {
            // A key sets only its own axis and the other keeps its value, so two arrows held
            // together walk diagonally.
            walkY = keyCode == -1 ? -1 : keyCode == -2 ? 1 : walkY;
            walkX = keyCode == -3 ? -1 : keyCode == -4 ? 1 : walkX;
        }
        // Passed on in every case, so the soft keys still reach their commands.
        super.keyPressed(keyCode);
    }

    public final void keyReleased(int keyCode) {
        // Releasing either key of an axis stops movement on that axis.
        if (keyCode == -1 || keyCode == -2) {
            walkY = 0;
        } else if (keyCode == -3 || keyCode == -4) {
            walkX = 0;
        }
    }

    // Arrows walk the player speedLimit px a tick.
    public final void update() {
        if (walkX != 0 || walkY != 0) {
            // The position changes locally first, and each tick with movement sends it to the
            // server.
            GameWorld.getInstance().x += walkX * CheatCommands.speedLimit;
            GameWorld.getInstance().y += walkY * CheatCommands.speedLimit;
            GameClient.getInstance().updatePosition();
        }
    }

    // A tap selects the nearest monster or character as the target.
    public final void pointerPressed(int x, int y) {
        GameWorld player = GameWorld.getInstance();
        // Turns the tap from screen to world coordinates with the same offset paint uses.
        x += player.x - Console.screenWidth / 2;
        y += player.y - Console.screenHeight / 2;
        // With no monsters or characters, nothing is selected and both targets are cleared.
        selected = null;
        long best = Long.MAX_VALUE;
        // Monsters are searched first. Only a strictly smaller distance replaces the choice, so on
        // a tie the one found first stays.
        for (int n = 0; n < 2; n++) {
            EntityList list = n == 0 ? UiManager.monsters : UiManager.chars;
            for (int i = 0; i < list.size(); i++) {
                Actor actor = (Actor) list.elementAt(i);
                long distance = (long) (actor.x - x) * (actor.x - x) + (long) (actor.y - y) * (actor.y - y);
                if (distance < best) {
                    best = distance;
                    selected = actor;
                }
            }
        }
        player.targetMob = selected instanceof Monster ? (Monster) selected : null;
        player.targetChar = selected instanceof GameWorld ? (GameWorld) selected : null;
    }
}
