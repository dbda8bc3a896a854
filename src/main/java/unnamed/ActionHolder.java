package unnamed;

/** Holds one action; DispatchingAction2 runs it. */
public final class ActionHolder {
    public final Runnable action;

    public ActionHolder(Runnable action) {
        this.action = action;
    }
}
