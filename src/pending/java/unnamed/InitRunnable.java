package unnamed;

public final class InitRunnable implements Runnable {
    public final TaskWrapper wrapper;
    public final PendingFuture future;
    public final ResultFuture callback;

    public InitRunnable(TaskWrapper wrapper, ResultFuture future, ResultFuture callback) {
        this.wrapper = wrapper;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ResultFuture callback = this.callback;
        TaskWrapper wrapper = this.wrapper;
        try {
            // Blocks until the future completes; a failure there skips the start and is reported
            // as an error.
            this.future.get();
            Logger3 logger3 = Logger3.getInstance();
            String tag = TaskWrapper.TAG;
            String className = wrapper.spec.className;
            logger3.debug();
            // The started task's future is stored on the wrapper and handed to the callback in the
            // same step.
            callback.setInner(wrapper.innerFuture = wrapper.task.start());
        } catch (Throwable th) {
            // Any failure, including one from start(), is passed to the callback.
            callback.setError(th);
        }
    }
}
