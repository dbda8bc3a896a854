/*
 * Guards a JobCompletionHandler against repeated or concurrent onComplete calls: an atomic
 * compare-and-set that moves a volatile int from 0 to 1 lets only the first call through, and each
 * later call returns without doing anything.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

// Forwards the completion to the handler at most once.
public final class OnceCompletionHandler extends CompletionNode {
    public final JobCompletionHandler handler;
    /**
     * The updater finds the field by its name, so renaming _invoked$volatile makes newUpdater fail
     * when the class is initialized.
     */
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class,
            "_invoked$volatile");
    private volatile int _invoked$volatile;

    public OnceCompletionHandler(JobCompletionHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete(Throwable cause) {
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.handle(cause);
        }
    }
}
