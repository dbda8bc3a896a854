/*
 * Runs a page fetch that was queued under a key. It first takes the key's pending entry off the
 * shared map and copies that entry's completion callbacks under the cache lock, and then it calls
 * fetchIfDue outside the lock.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;
import java.util.List;

public final class ListenerNotifier2 implements Function0 {
    public final Channel2 item;
    public final long startTime;
    public final kotlin.jvm.functions.Function2 source;
    public final RateLimiter state;
    public final String key;
    public final ChannelInfo holder;

    public ListenerNotifier2(Channel2 item, long j, kotlin.jvm.functions.Function2 source, RateLimiter state, String key, ChannelInfo holder) {
        this.item = item;
        this.startTime = j;
        this.source = source;
        this.state = state;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        List list;
        Channel2 item = this.item;
        long startTime = this.startTime;
        kotlin.jvm.functions.Function2 source = this.source;
        RateLimiter state = this.state;
        String key = this.key;
        ChannelInfo holder = this.holder;
        // Removes the entry and copies its callbacks in one locked step, so the list that runs
        // later cannot change underneath.
        synchronized(PageFetchScheduler.cacheLock) {
            PageFetchScheduler.pendingFetches.remove(key);
            // The callers' completion tasks (onComplete of requestFetch) run after a fetch that
            // found programmes, as requestFetch's own caller runs its task when the inline fetch
            // returns true.
            list = CollectionUtils.toList(((PageFetchScheduler.PendingFetch) holder.value).completeCallbacks);
        }
        // When fetchIfDue returns false, the copied callbacks are dropped without being run.
        if (PageFetchScheduler.fetchIfDue(startTime, item, source, state)) {
            for (Function0 callback : (List<Function0>) list) {
                // Each callback's exception goes to Clock.reportError, and the loop moves on to
                // the next callback.
                try {
                    callback.invoke();
                } catch (Exception exception) {
                    Logger5 logger = Clock.logger;
                    Clock.reportError(exception, null);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
