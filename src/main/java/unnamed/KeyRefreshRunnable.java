package unnamed;

import kotlin.jvm.functions.Function1;

/** Posted by ScheduledRefresh2 once its time has come: hands the key to the refresh callback. */
public final class KeyRefreshRunnable implements Runnable {
    public final Function1 callback;
    public final String key;

    public KeyRefreshRunnable(Function1 callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        callback.invoke(key);
    }
}
