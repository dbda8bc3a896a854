package unnamed;

public final class RefreshTask implements Runnable {
    private final VodLibraryFragment owner;

    public RefreshTask(VodLibraryFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void run() {
        VodLibraryFragment fragment = owner;
        try {
            if (fragment.O() && fragment.I != null) fragment.reloadTabs();
        } catch (Exception e) {
            Logger5 handlerHolder = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
