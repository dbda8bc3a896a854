package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named by a prefix and a running number, at the given thread priority. */
public final class PrefixThreadFactory implements ThreadFactory {
    public final String prefix;
    public final int priority;
    public final AtomicInteger count = new AtomicInteger();

    public PrefixThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.prefix + this.count.incrementAndGet());
        thread.setPriority(this.priority);
        return thread;
    }
}
