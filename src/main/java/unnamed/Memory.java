package unnamed;

/**
 * How much memory this process can still take.
 */
public final class Memory {
    private Memory() {
    }

    /** The heap limit less what is in use now, in bytes. */
    public static long availableBytes() {
        Runtime runtime = Runtime.getRuntime();
        return runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
    }
}
