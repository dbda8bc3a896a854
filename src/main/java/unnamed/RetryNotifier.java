package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A follow-up fetch for an auto-refresh channel when no rate limiter is given (run after a delay). */
public final class RetryNotifier implements Function0 {
    public final Channel2 channel;
    public final long targetTimeMs;
    public final Function2 fetcher;

    public RetryNotifier(Channel2 channel, long targetTimeMs, Function2 fetcher) {
        this.channel = channel;
        this.targetTimeMs = targetTimeMs;
        this.fetcher = fetcher;
    }

    @Override
    public final Object invoke() {
        PageFetchScheduler.fetchIfDue(this.targetTimeMs, this.channel, this.fetcher, null);
        return Unit.INSTANCE;
    }
}
