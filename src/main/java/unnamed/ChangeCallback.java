package unnamed;

import kotlin.Unit;

/** A change callback of the player's status part, chosen by kind; no kind's work is known. */
public final class ChangeCallback implements Function0 {
    public final int kind;
    public final StatusUpdater updater;

    public ChangeCallback(StatusUpdater updater, int kind) {
        this.kind = kind;
        this.updater = updater;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
