public final class PatrolThread extends Thread {

    public static EntityList waypoints = new EntityList();

    private int waypointIndex = 0;

    public final void run() {
        while (CheatCommands.autoPatrol) {
            if (GameWorld.getInstance().targetMob == null || GameWorld.getInstance().targetMob.hp <= 0) {
                waypointIndex++;
                if (waypointIndex >= waypoints.size()) {
                    waypointIndex = 0;
                }
            }
            if (waypointIndex < waypoints.size()) {
                Point waypoint = (Point) waypoints.elementAt(waypointIndex);
                CheatCommands.moveTo(waypoint.x, waypoint.y);
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception ex) {}
        }
    }

    public static void addWaypoint(int x, int y) {
        waypoints.addElement(new Point(x, y));
    }

    public static void clearWaypoints() {
        waypoints.removeAllElements();
    }
}
