package unnamed;

/**
 * PCR и PTS.
 * pcr = -1 если не найдено.
 * pts = -1 если не найдено.
 */
public final class TsTimestampPair {
    public final long pcr;
    public final long pts;

    public TsTimestampPair(long pcr, long pts) {
        super();
        this.pcr = pcr;
        this.pts = pts;
    }
}
