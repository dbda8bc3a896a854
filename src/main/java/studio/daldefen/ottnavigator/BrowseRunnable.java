package studio.daldefen.ottnavigator;

/** Posted to the main thread: builds the browse screen's content again. */
public final class BrowseRunnable implements Runnable {
    public final BrowseFragment fragment;

    public BrowseRunnable(BrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.refresh();
    }
}
