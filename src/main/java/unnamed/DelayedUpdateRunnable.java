package unnamed;

import android.view.View;

/** Refreshes a player dialog's button after its action ran (DialogClickListener2, 100 ms later); lost in this copy. */
public final class DelayedUpdateRunnable implements Runnable {
    public final PlayerDialogAction action;
    public final PlaybackSession2 session;
    public final View view;

    public DelayedUpdateRunnable(PlayerDialogAction action, PlaybackSession2 session, View view) {
        this.action = action;
        this.session = session;
        this.view = view;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("player dialog button refresh is lost in this copy");
    }
}
