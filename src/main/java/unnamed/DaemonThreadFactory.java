/*
 * Creates threads that all share one name and are marked daemon, so they never keep the JVM alive
 * on their own.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    public final String threadName;

    public DaemonThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(final Runnable task) {
        Thread worker = new Thread(task, threadName);
        worker.setDaemon(true);
        return worker;
    }
}
