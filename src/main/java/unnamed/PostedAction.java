package unnamed;

/**
 * Posted when the VOD home screen changes size (LayoutChangeListener3): every row is fitted to
 * the new width again and the rows in view are loaded. Nothing happens once the view is gone.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final VodHomeFragment fragment;

    public PostedAction(int kind, VodHomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VodHomeFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        for (VodHomeFragment.RowHolder holder : fragment.rows) {
            fragment.updateRowSize(holder);
        }
        fragment.updateVisibleRows();
    }
}
