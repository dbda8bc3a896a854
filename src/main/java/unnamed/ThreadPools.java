/*
 * Holds a shared main-thread executor and pool sizes derived from the processor count.
 */
package unnamed;

public final class ThreadPools {
    public static final ThreadPools INSTANCE;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    public final MainLooperExecutor mainThreadExecutor;

    public ThreadPools() {
        this.mainThreadExecutor = new MainLooperExecutor();
    }

    static {
        INSTANCE = new ThreadPools();
        // With 4 processors the core size is 5 and the maximum is 9.
        final int n = Runtime.getRuntime().availableProcessors() + 1;
        CORE_POOL_SIZE = n;
        MAX_POOL_SIZE = n * 2 - 1;
    }
}
