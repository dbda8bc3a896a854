package unnamed;

/**
 * The stream debug panel while it is attached to a player screen (null otherwise). While it is
 * attached, error messages are shown in full.
 */
public final class DebugInfo {
    public static volatile Object attached;

    private DebugInfo() {
    }
}
