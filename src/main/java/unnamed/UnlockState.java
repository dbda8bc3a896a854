package unnamed;

/**
 * The two unlock states the settings' store link reads (the primary one active, the secondary one
 * granted or pending). Nothing in this copy sets them, so both stay locked.
 */
public final class UnlockState {
    private static final Primary PRIMARY = new Primary();
    private static final Secondary SECONDARY = new Secondary();

    private UnlockState() {
    }

    public static Primary primary() {
        return PRIMARY;
    }

    public static Secondary secondary() {
        return SECONDARY;
    }

    public static final class Primary {
        public volatile boolean active;
    }

    public static final class Secondary {
        public volatile boolean granted;
        public volatile boolean pending;
    }
}
