package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The count of non-fatal reports the tracer dropped in this session because the session's limit
 * was reached; the posted report (ActionRunnable3 case 1) reads and clears it and sends it with
 * the dropped events.
 */
public final class NonFatalLimiter {
    public final AtomicInteger nonFatalCount = new AtomicInteger();
}
