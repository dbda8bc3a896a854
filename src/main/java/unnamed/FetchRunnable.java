/*
 * Wraps one call to PageFetchScheduler.fetchIfDue in a Function0 so it can run off the main
 * thread, passing the stored channel, target time and fetcher, with null as the last argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The channel's EPG page fetch, handed off the main thread (requestFetch). */
public final class FetchRunnable implements Function0 {
    public final Channel2 channel;
    public final long targetTimeMs;
    public final Function2 fetcher;

    public FetchRunnable(Channel2 channel, long targetTimeMs, Function2 fetcher) {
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
