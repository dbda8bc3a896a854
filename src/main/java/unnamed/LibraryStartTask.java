/*
 * Reloads the VOD library once its view exists: run calls forceReload only while the fragment is
 * added, has a view and is not yet initialized, and it logs any exception rather than throwing it.
 */
package unnamed;

public final class LibraryStartTask implements Runnable {
    public final VodLibraryFragment owner;

    public LibraryStartTask(VodLibraryFragment vodLibraryFragment) {
        this.owner = vodLibraryFragment;
    }

    @Override
    public final void run() {
        VodLibraryFragment owner = this.owner;
        try {
            // A task that runs after the fragment was detached or its view destroyed, or after
            // loading already happened, does nothing.
            if (owner.isAdded() && owner.getView() != null && !owner.initialized) {
                owner.forceReload();
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.logError(e, null);
        }
    }
}
