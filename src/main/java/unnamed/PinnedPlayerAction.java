package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * What the player runs once the PIN is entered when the favourites setting is off
 * (MultiTaskDispatcher 6). Its work is lost in this copy: running it throws.
 */
public final class PinnedPlayerAction implements Function0 {
    public final Activity activity;
    public final int kind;

    public PinnedPlayerAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("PinnedPlayerAction kind " + this.kind + " is lost in this copy");
    }
}
