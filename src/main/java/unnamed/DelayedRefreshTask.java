/*
 * Reloads the owning library fragment's tabs when run, but only while that fragment is added and
 * still has a view; any exception is logged through Clock.logException and not rethrown.
 */
package unnamed;

public final class DelayedRefreshTask implements Runnable {
    private final VodLibraryFragment owner;

    public DelayedRefreshTask(VodLibraryFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void run() {
        VodLibraryFragment fragment = owner;
        try {
            if (fragment.isAdded() && fragment.getView() != null) fragment.reloadTabs();
        } catch (Exception e) {
            Logger5 handlerHolder = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
