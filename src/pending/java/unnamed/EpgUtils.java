package unnamed;

public final class EpgUtils {
    private EpgUtils() {
    }

    /** Time (ms) after which a channel bound to one programme is no longer offered. */
    public static long getExpiry(Channel2 channel, EpgProgramRef ref, long now, Object program) {
        return ref.end;
    }
}
