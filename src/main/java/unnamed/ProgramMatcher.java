package unnamed;

/**
 * The provider update's view of a channel that airs one programme (Channel2.epgRef) or is named after an
 * event: when the channel is dropped and the programme shown as its current one.
 */
public final class ProgramMatcher {
    private ProgramMatcher() {
    }

    /**
     * The time (ms) after which the channel is no longer offered: the programme's end, else its start plus its
     * duration, else its start plus maxAge (the provider's keep time, ProviderUpdateTask).
     */
    public static long endTime(Channel2 channel, EpgProgramRef ref, long now, long maxAge) {
        if (ref.end > 0) {
            return ref.end;
        }
        return ref.start + (ref.duration > 0 ? ref.duration : maxAge);
    }

    /** The channel's current programme: title, start and duration (0: no end known, it ends at its start). */
    public static EpgProgram buildEvent(Channel2 channel, String title, long start, long duration) {
        return new EpgProgram(0, start, start + duration, channel.id, title, null);
    }
}
