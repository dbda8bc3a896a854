package unnamed;

/** The one programme a channel airs (start, end and duration, ms); stored with the channel list. */
public final class EpgProgramRef {
    public final long start;
    public final long end;
    public final long duration;

    public EpgProgramRef(long start, long end, long duration) {
        this.start = start;
        this.end = end;
        this.duration = duration;
    }
}
