package unnamed;

/** Runs after a player dialog closed on an action (DialogClickListener2); lost in this copy. */
public final class DialogClickRunnable implements Runnable {
    public final PlayerDialogAction action;
    public final PlaybackSession2 session;

    public DialogClickRunnable(PlayerDialogAction action, PlaybackSession2 session) {
        this.action = action;
        this.session = session;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("player dialog close step is lost in this copy");
    }
}
