package unnamed;

import kotlin.Unit;

/**
 * Actions of the playback error dialog, picked by kind. Kind 29 is the dialog's retry item: the
 * current channel is loaded again in its breadcrumb.
 */
public final class RetryHandler implements Function0 {
    public final int kind;
    public final Object target;

    public RetryHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 29:
                PlaybackErrorHandler.postReload((PlaybackErrorHandler) this.target, null, null, 7);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
