/*
 * Background job that reloads one channel's program guide for the window from..to and stores it in
 * GuideCache. invoke loads the programs, sorts them, builds the list and caches it with a
 * clock-adjusted timestamp. It then posts a follow-up task to the main handler and, when nothing
 * was found, schedules another refresh after 500 ms. The channel's timeCache entry is cleared on
 * every exit.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class CacheRefreshTask implements Function0 {
    public final Channel2 channel;
    public final long from;
    public final long to;
    public final GuideCache cache;

    public final SwitchTask2 callback;
    /**
     * Passed unchanged to both follow-up tasks.
     */
    public final int attempt;

    public CacheRefreshTask(Channel2 channel, long from, long to, GuideCache cache, SwitchTask2 callback, int attempt) {
        this.channel = channel;
        this.from = from;
        this.to = to;
        this.cache = cache;
        this.callback = callback;
        this.attempt = attempt;
    }

    @Override
    public final Object invoke() {
        var channel = this.channel;
        var from = this.from;
        var to = this.to;
        var cache = this.cache;
        var callback = this.callback;
        var attempt = this.attempt;
        try {
            var programs = new ArrayList();
            AppState2.guide.loadPrograms(programs, channel, from, to, false);
            List sorted = CollectionUtils.sortedWith(programs, new SortComparator5(2));
            var guideList = GuideCache.buildProgramList(channel, sorted, from, to);
            // The cache entry is keyed by channel id and replaces any previous one; it stamps the
            // load time as wall clock plus Clock.offset.
            cache.guideCache.put(channel.id, new CachedGuide(from, to, guideList, System.currentTimeMillis() + Clock.offset));
            var delay = -1L;
            var task = new GuardedInvokeTask(attempt, cache, channel);
            // delay is fixed at -1 here, so the task is posted to run as soon as the main thread
            // reaches it.
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(task);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            }
            // An empty result triggers a retry: the refresh is dispatched 500 ms later under the
            // key guide/<channel id>, together with the callback and the same attempt value.
            if (programs.isEmpty()) {
                String key = "guide/" + channel.id;
                var refresh = new GuideRefreshTask(channel, callback, cache, attempt);
                Clock.handler.getValue().postDelayed(new DispatchRunnable(callback, refresh, key), 500L);
            }
        } finally {
            // Runs even when loading or sorting throws, so the channel's timeCache slot is reset
            // to null in both cases.
            cache.timeCache.put(channel.id, null);
        }
        return Unit.INSTANCE;
    }
}
