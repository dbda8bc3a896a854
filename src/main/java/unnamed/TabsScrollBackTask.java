package unnamed;

/** VodLibraryFragment's refreshRunnable: scrolls the tab strip back to the current tab. */
public final class TabsScrollBackTask implements Runnable {
    public final VodLibraryFragment fragment;

    public TabsScrollBackTask(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.fragment.getView() != null) {
            this.fragment.scrollToCurrentTab();
        }
    }
}
