// While enabled, attacks the nearest live monster; when none is left, asks for the next zone.
public final class AutoZoneAttack implements Runnable {
    public static boolean enabled;

    public final void run() {
        while (enabled) {
            boolean attacked = AutoAttack.attackNearest();
            if (!attacked) {
                GameClient.getInstance().changeZone();
            }
            try {
                // A 3 s pause after asking for a zone, so the request is not sent again each 300
                // ms while the new zone's monsters are still arriving.
                Thread.sleep(attacked ? 300L : 3000L);
            } catch (Exception e) {}
        }
    }
}
