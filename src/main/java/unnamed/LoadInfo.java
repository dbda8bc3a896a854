package unnamed;

/** The last completed programme guide load: when it ended. */
public final class LoadInfo {
    public final long time;

    public LoadInfo(long time) {
        this.time = time;
    }
}
