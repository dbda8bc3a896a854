package unnamed;

/** The signed-in session: a successful sign-in (CompositeCallback2 kind 0) starts it. */
public final class SessionTracker {
    /** When the session started (ms, the program clock); 0 before any sign-in. */
    public static volatile long startedAt;

    private SessionTracker() {
    }

    public static void start() {
        startedAt = System.currentTimeMillis() + Clock.offset;
    }
}
