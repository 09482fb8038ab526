public final class CycleThread extends Thread {
    private int index = 0;

    public final void run() {
        while (CheatCommands.autoChat) {
            this.index++;
            if (this.index >= CheatCommands.autoChatLines.length) {
                this.index = 0;
            }
            GameClient.getInstance().sendChat(CheatCommands.autoChatLines[this.index]);
            try {
                Thread.sleep(CheatCommands.chatInterval);
            } catch (Exception e2) {}
        }
    }
}
