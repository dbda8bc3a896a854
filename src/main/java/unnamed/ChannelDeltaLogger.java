/*
 * Runnable that sends a one-line channel-count change message to an optional Function1 sink,
 * passing any exception to Clock.report instead of throwing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChannelDeltaLogger implements Runnable {
    public final Function1 logger;
    public final int channel;
    public final int delta;
    public final Account2 info;

    public ChannelDeltaLogger(Function1 function1, int i, int i2, Account2 account2) {
        logger = function1;
        channel = i;
        delta = i2;
        info = account2;
    }

    @Override
    public final void run() {
        try {
            Function1 lambda = logger;
            if (lambda != null) {
                // A plus sign is added only for positive deltas: channel 120 with delta 5 gives
                // "120+5", and delta -5 gives "120-5".
                lambda.invoke("Δ " + channel + (delta > 0 ? "+" : "") + delta + " channels  " + info.name);
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.report(e, null);
        }
    }
}
