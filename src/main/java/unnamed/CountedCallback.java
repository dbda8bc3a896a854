package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * Hands results on to callback until limit of them have passed, from any number of threads
 * (kind 1: the tree searches of one query share it).
 */
public final class CountedCallback {
    public final int limit;
    public final int kind;
    public final Function1 callback;
    public final AtomicInteger count = new AtomicInteger();

    public CountedCallback(int limit, int kind, Function1 callback) {
        this.limit = limit;
        this.kind = kind;
        this.callback = callback;
    }

    /** Passes the result on when the limit is not reached yet; false once it is (nothing more wanted). */
    public final boolean offer(Object result) {
        if (this.count.incrementAndGet() > this.limit) {
            return false;
        }
        this.callback.invoke(result);
        return this.count.get() < this.limit;
    }
}
