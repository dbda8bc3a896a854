/*
 * Creates daemon threads, so they never keep the JVM alive, and names each one by the type given
 * at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory3 implements ThreadFactory {
    public final int type;

    public DaemonThreadFactory3(int i) {
        this.type = i;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0:
                Thread thread = new Thread(runnable, "doh");
                thread.setDaemon(true);
                return thread;
            // Every type other than 0 lands here, so any nonzero value names the thread
            // "paced-timer".
            default:
                Thread thread2 = new Thread(runnable, "paced-timer");
                thread2.setDaemon(true);
                return thread2;
        }
    }
}
