package unnamed;

/**
 * Posted when a focused VOD tile's details have loaded: while the same tile is still focused,
 * they become the panel's details and the description is shown again with them.
 */
public final class ApplyBindTask implements Runnable {
    public final VodHomeFragment fragment;
    public final TileItem item;
    public final Object details;

    public ApplyBindTask(VodHomeFragment fragment, TileItem item, Object details) {
        this.fragment = fragment;
        this.item = item;
        this.details = details;
    }

    @Override
    public final void run() {
        if (this.fragment.focusedItem != this.item || this.fragment.getView() == null) {
            return;
        }
        this.fragment.pendingArg = this.details;
        this.fragment.updateDescription(this.item);
    }
}
