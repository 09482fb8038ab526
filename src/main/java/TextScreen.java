public final class TextScreen
extends Screen {
    private int margin = 40;
    private String[] lines;
    public TextBox panel;

    public TextScreen() {
        if (Console.screenWidth <= 176) {
            this.margin = 10;
        }
        this.panel = new TextBox();
        this.panel.x = this.margin + 10;
        this.panel.y = Console.screenHeight - Layout.lineHeight - 43;
        this.panel.width = Console.screenWidth - 2 * (this.margin + 10);
        this.panel.height = Layout.lineHeight + 2;
        this.panel.focused = true;
        this.rightCommand = this.panel.command;
    }

    public final void show(String text, ServerConnection command, int inputType) {
        try {
            this.panel.setText("");
            this.panel.setInputType(inputType);
            this.lines = Resources.secondary.wrap(text, Console.screenWidth - (this.margin << 1));
            this.leftCommand = new ServerConnection(Config2.commandLabel, Console.getInstance(), Console.CONFIRM, null);
            this.centerCommand = command;
            if (this.leftCommand != null) {
                this.leftCommand.x = Console.screenWidth / 2 - 160;
                this.leftCommand.y = Console.screenHeight - 26;
            }
            if (this.centerCommand != null) {
                this.centerCommand.x = Console.screenWidth / 2 - 35;
                this.centerCommand.y = Console.screenHeight - 26;
            }
            if (this.rightCommand != null) {
                this.rightCommand.x = Console.screenWidth / 2 + 88;
                this.rightCommand.y = Console.screenHeight - 26;
            }
            Console.currentScreen = this;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void paint(Graphics2 g2) {
        Painter.drawLines(g2, this.margin, Console.screenHeight - 77 - Layout.barHeight, Console.screenWidth - (this.margin << 1), 69, this.lines, null);
        this.panel.paint(g2);
        super.paint(g2);
    }

    public final void keyPressed(int n) {
        this.panel.keyPressed(n);
        super.keyPressed(n);
    }

    public final void update() {
        this.panel.update();
        super.update();
    }
}
