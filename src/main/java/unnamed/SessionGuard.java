package unnamed;

/** The tracer's check that its session configuration is there: without it, nothing is sent. */
public final class SessionGuard {
    private SessionGuard() {
    }

    public static void check() {
        throw new IllegalStateException("tracer configuration missing");
    }
}
