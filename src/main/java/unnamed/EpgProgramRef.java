package unnamed;

/** The one programme a channel airs: its guide id and when it ends (ms). */
public final class EpgProgramRef {
    public final String epgId;
    public final long end;

    public EpgProgramRef(String epgId, long end) {
        this.epgId = epgId;
        this.end = end;
    }
}
