package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs a task once after a delay in ms (RateLimiter's retry when no token is left: the task then
 * hands the drain back to the limiter's own thread). kind is the lambda index it was built with.
 */
public final class DelayScheduler implements Function2 {
    public final int kind;

    public DelayScheduler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object delayMs, Object task) {
        Runnable runnable = (Runnable) task;
        Clock.postDelayed(((Number) delayMs).longValue(), () -> {
            runnable.run();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
