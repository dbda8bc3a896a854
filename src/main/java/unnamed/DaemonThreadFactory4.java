/*
 * Creates daemon threads named "vod-lookup", so pending lookups do not keep the process alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory4 implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "vod-lookup");
        thread.setDaemon(true);
        return thread;
    }
}
