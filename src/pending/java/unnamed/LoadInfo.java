package unnamed;

/** One programme guide load that ran: when it started. */
public final class LoadInfo {
    public final long time;

    public LoadInfo(long time) {
        this.time = time;
    }
}
