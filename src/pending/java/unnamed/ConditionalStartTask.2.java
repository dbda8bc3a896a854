package unnamed;

public final class ConditionalStartTask implements Runnable {
    public final VodLibraryFragment owner;

    public ConditionalStartTask(VodLibraryFragment vodLibraryFragment) {
        this.owner = vodLibraryFragment;
    }

    @Override
    public final void run() {
        VodLibraryFragment owner = this.owner;
        try {
            if (owner.isAttached() && owner.contentView != null && !owner.initialized) {
                owner.forceReload();
            }
        } catch (Exception e) {
            LoggerCompanion companion = Logger3.Companion;
            Clock.logError(e, null);
        }
    }
}
