package unnamed;

/** The network observer used when connectivity can't be watched: it always reports the network as up. */
public final class NoOpNetworkObserver implements Shutdownable {
    @Override
    public boolean isShutdown() {
        return true;
    }

    @Override
    public void shutdown() {
    }

    /** The time a guide read's query value names (StatsRecorder.recordTimestamp); its format is lost in this copy. */
    public static long parseTimestamp(String value) {
        throw new IllegalStateException("guide query time format is lost in this copy");
    }
}
