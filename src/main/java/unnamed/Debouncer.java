package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Hands a value on only once it has stayed the current one for thresholdMs. submit starts the
 * count for a new value; the owner adds the time that passed (HudUpdater adds 333 ms per tick
 * while the same channel plays) and calls action once elapsedMs reaches thresholdMs.
 */
public final class Debouncer {
    public final long thresholdMs;
    public final Function1 action;
    /** The value waiting to be handed on; null once handed on or never set. */
    public Object pendingValue;
    public long elapsedMs;

    public Debouncer(long thresholdMs, Function1 action) {
        this.thresholdMs = thresholdMs;
        this.action = action;
    }

    /** Makes value the waiting one; a value already waiting keeps its count. */
    public final void submit(Object value) {
        if (!ObjectUtils.equal(this.pendingValue, value)) {
            this.pendingValue = value;
            this.elapsedMs = 0L;
        }
    }
}
