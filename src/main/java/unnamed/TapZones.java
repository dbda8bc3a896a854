package unnamed;

/**
 * Splits the player surface into three upright bands for double taps, as the VOD player does: the
 * left third seeks back, the right third seeks forward, the middle does nothing.
 */
public final class TapZones {
    public static final String LEFT = "left";
    public static final String CENTER = "center";
    public static final String RIGHT = "right";

    /** The zone under (x, y) on a width by height surface. */
    public static String zoneAt(float x, float y, int width, int height) {
        if (x < width / 3.0f) {
            return LEFT;
        }
        if (x > width * 2.0f / 3.0f) {
            return RIGHT;
        }
        return CENTER;
    }

    /** The action a double tap in the zone runs, or null for none. */
    public static KeyCode keyFor(String zone) {
        if (LEFT.equals(zone)) {
            return KeyCode.REWIND;
        }
        if (RIGHT.equals(zone)) {
            return KeyCode.FAST_FORWARD;
        }
        return null;
    }
}
