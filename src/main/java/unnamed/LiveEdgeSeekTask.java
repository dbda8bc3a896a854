/*
 * Runnable posted after the first rendered frame that asks the activity to seek to the live edge.
 * Any exception is logged, not thrown.
 */
package unnamed;

public final class LiveEdgeSeekTask implements Runnable {
    public final ExoPlayerAdapter $adapter;

    public LiveEdgeSeekTask(ExoPlayerAdapter en) {
        this.$adapter = en;
    }

    @Override
    public final void run() {
        try {
            this.$adapter.playerState.activity.seekToLiveEdge();
        } catch (Exception ex2) {
            Clock.logError(ex2, null);
        }
    }
}
