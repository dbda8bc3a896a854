package unnamed;

/**
 * Small actions chosen by kind (the callers once named them DeleteShardTask, which is the disk
 * cache's shard removal): kind 7, the "use internal player" channel item after the PIN (ActivityAction2 kind 0), and
 * kind 27, VLC's error event on the main thread: their work is lost in this copy.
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
        throw new IllegalStateException("MergedLambdaTask kind " + this.kind + " is lost in this copy");
    }
}
