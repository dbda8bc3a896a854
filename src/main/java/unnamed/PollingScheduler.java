package unnamed;

/**
 * The queue the guide's programme loads run on, one entry per key ("guide/<channel id>"): the
 * action runs on a worker thread only while its condition still holds, and a later request for
 * the same key replaces a waiting one. Retries after an empty load come back through the same
 * queue (DispatchRunnable).
 */
public final class PollingScheduler {
    public static final PollingScheduler instance = new PollingScheduler();

    /** Two workers; only the 32 newest keys wait, so rows scrolled away drop out first. */
    public final LruTaskQueue queue = new LruTaskQueue("guide-load", 2, 32);

    public final void schedule(Function0 condition, Function0 action, String tag) {
        this.queue.enqueue(condition, action, tag);
    }
}
