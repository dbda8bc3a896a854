package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The rate limiter's work for a scheduled retry: fetch the channel's page for the retry time. */
public final class RetryCallback implements Function0 {
    public final long retryTimeMs;
    public final Channel2 channel;
    public final Function2 fetcher;
    public final RateLimiter scheduler;

    public RetryCallback(long retryTimeMs, Channel2 channel, Function2 fetcher, RateLimiter scheduler) {
        this.retryTimeMs = retryTimeMs;
        this.channel = channel;
        this.fetcher = fetcher;
        this.scheduler = scheduler;
    }

    @Override
    public final Object invoke() {
        PageFetchScheduler.fetchIfDue(this.retryTimeMs, this.channel, this.fetcher, this.scheduler);
        return Unit.INSTANCE;
    }
}
