package unnamed;

import kotlin.Unit;

/**
 * Small actions chosen by kind (the callers once named them DeleteShardTask, which is the disk
 * cache's shard removal):
 * kind 1, the failure outcome of a code login in AccountLoginDialog: shows the incorrect-login
 * message, as ScheduledAction's own login failure does;
 * kind 5, the media-library item of BackupMenu: flips the options' editable flag, which its
 * checked function (LambdaDispatcher kind 5) reads, as the other sections' toggles do;
 * kind 7, the "use internal player" channel item after the PIN (ActivityAction2 kind 0), and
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
        switch (this.kind) {
            case 1:
                return new ScheduledAction((AccountLoginDialog) this.payload, 2).invoke();
            case 5: {
                KeyOptions options = (KeyOptions) this.payload;
                options.editable = !options.editable;
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("MergedLambdaTask kind " + this.kind + " is lost in this copy");
        }
    }
}
