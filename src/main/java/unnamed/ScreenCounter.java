package unnamed;

/**
 * Counts the started screens that play video on their own (the studio screen counts itself from
 * onStart to onStop). Changes are made while holding {@link #LOCK}.
 */
public final class ScreenCounter {
    public static final Lock LOCK = new Lock();
    public static int active;

    private ScreenCounter() {
    }

    public static final class Lock {
        /** Takes back one started screen. */
        public synchronized void release() {
            active -= 1;
        }
    }
}
