package unnamed;

/** Hands an uncaught exception to the installed handler first, then to the one that was there before it. */
public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler handler;
    public final Thread.UncaughtExceptionHandler previous;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler handler, Thread.UncaughtExceptionHandler previous) {
        this.handler = handler;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        this.handler.uncaughtException(thread, ex);
        this.previous.uncaughtException(thread, ex);
    }
}
