/*
 * Runnable that hands a stored entry to its owner's dispatcher; the dispatcher field is read when
 * run executes, not when the runnable is built.
 */
package unnamed;

public final class DeferredCallbackRunnable implements Runnable {

    public final DrmSessionHolder owner;
    public final DrmSessionHolder.Entry entry;

    public DeferredCallbackRunnable(DrmSessionHolder drmSessionHolder, DrmSessionHolder.Entry entry) {
        this.owner = drmSessionHolder;
        this.entry = entry;
    }

    @Override
    public final void run() {
        owner.dispatcher.dispatch(this.entry);
    }
}
