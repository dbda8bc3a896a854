/*
 * Runnable that captures a tag and two long values at construction. When run, it passes them to
 * the owner's progressListener, so the call can be posted and delivered later.
 */
package unnamed;

public final class ProgressNotifier implements Runnable {
    public final DrmSessionHolder owner;
    public final String tag;
    public final long startValue;
    public final long endValue;

    public ProgressNotifier(DrmSessionHolder owner, String tag, long startValue, long endValue) {
        this.owner = owner;
        this.tag = tag;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        this.owner.progressListener.onProgress(this.startValue, this.endValue, this.tag);
    }
}
