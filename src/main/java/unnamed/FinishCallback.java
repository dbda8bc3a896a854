package unnamed;

import kotlin.Unit;

/**
 * Callbacks that capture nothing, by kind. Kind 22: a cast playback finished with no next item to
 * offer; nothing is left to do, since a finished cast does not resume locally.
 */
public final class FinishCallback implements Function0 {
    public final int kind;

    public FinishCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 22:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
