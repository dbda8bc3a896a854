package unnamed;

/**
 * Debug traces by the number of their message. The messages are hidden strings, which this copy
 * does not hold, so a trace writes nothing.
 */
public final class Tracer {
    private Tracer() {
    }

    public static void log(int messageId) {
    }
}
