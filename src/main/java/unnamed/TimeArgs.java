package unnamed;

/** A time made from a unit count and a start (DispatchTask 12, which nothing in this copy builds); lost in this copy. */
public final class TimeArgs {
    private TimeArgs() {
    }

    public static long of(int count, long from) {
        throw new IllegalStateException("TimeArgs.of is lost in this copy");
    }
}
