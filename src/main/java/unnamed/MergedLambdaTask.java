package unnamed;

/**
 * Small actions chosen by kind (the callers once named them DeleteShardTask, which is the disk
 * cache's shard removal): kind 7, the "use internal player" channel item after the PIN (ActivityAction2 kind 0),
 * whose work is lost in this copy, and kind 27, VLC's error event on the main thread.
 */
public final class MergedLambdaTask implements Function0 {
    public final int kind;
    public final Object payload;

    public MergedLambdaTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 27) {
            // As VLC's other events set the engine's state (Ended on 265) and its vout event ends
            // loading (274), the error leaves the engine idle, ExoPlayer's state after an error.
            VlcPlayer player = (VlcPlayer) this.payload;
            player.state = PlayStatus.Idle;
            player.setLoading(false);
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalStateException("MergedLambdaTask kind " + this.kind + " is lost in this copy");
    }
}
