package unnamed;

import kotlin.Unit;

/**
 * The retry CacheRefreshTask schedules when a channel's guide range came back empty: while the
 * programme guide is still loading, the range is loaded again (and retried again while empty).
 */
public final class GuideRefreshTask implements Function0 {
    public final Channel2 channel;
    public final SwitchTask2 callback;
    public final GuideCache cache;
    public final int attempt;

    public GuideRefreshTask(Channel2 channel, SwitchTask2 callback, GuideCache cache, int attempt) {
        this.channel = channel;
        this.callback = callback;
        this.cache = cache;
        this.attempt = attempt;
    }

    @Override
    public final Object invoke() {
        CachedGuide cached = this.cache.guideCache.get(this.channel.id);
        if (cached != null && AppState2.epg.threadHolder.get() != null) {
            new CacheRefreshTask(this.channel, cached.startTime, cached.endTime, this.cache, this.callback, this.attempt).invoke();
        }
        return Unit.INSTANCE;
    }
}
