package unnamed;

public final class EpgUtils {
    private EpgUtils() {
    }

    /** Time (ms) after which a channel bound to one programme is no longer offered: its end. */
    public static long getExpiry(Channel2 channel, EpgProgramRef ref, long now, Object program) {
        return ref.end > 0 ? ref.end : ref.start + ref.duration;
    }
}
