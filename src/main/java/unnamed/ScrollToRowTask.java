package unnamed;

/** Posted by VodHomeFragment.scrollToRow: tries the scroll again once the row is laid out. */
public final class ScrollToRowTask implements Runnable {
    public final VodHomeFragment fragment;
    public final VodHomeFragment.RowHolder holder;
    public final boolean force;
    public final int attempt;

    public ScrollToRowTask(VodHomeFragment fragment, VodHomeFragment.RowHolder holder, boolean force, int attempt) {
        this.fragment = fragment;
        this.holder = holder;
        this.force = force;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        this.fragment.scrollToRow(this.holder, this.force, this.attempt + 1);
    }
}
