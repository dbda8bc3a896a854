package unnamed;

/**
 * Switches read before a mode switch is suggested: while both are on, none is. Nothing sets them.
 */
public final class RuntimeFlags {
    public static volatile boolean enabled;
    public static volatile boolean active;

    private RuntimeFlags() {
    }

    /** The switches' state as one value (ArrayFactory's default kind). */
    public static Object status() {
        throw new IllegalStateException("RuntimeFlags.status is lost in this copy");
    }
}
