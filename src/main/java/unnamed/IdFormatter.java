package unnamed;

/**
 * Turns the install uid into the device key of a report request (StatsReporter). How the copy
 * formatted it is lost: it throws.
 */
public final class IdFormatter {
    private IdFormatter() {
    }

    public static String format(String uid) {
        throw new IllegalStateException("lost id format");
    }
}
