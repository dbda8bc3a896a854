package unnamed;

/** Hands the result of a host check to its callback, on the main thread. */
public final class ValidationTask implements Runnable {
    public final CallbackTask3 callback;
    public final boolean valid;

    public ValidationTask(CallbackTask3 callback, boolean valid) {
        this.callback = callback;
        this.valid = valid;
    }

    @Override
    public final void run() {
        try {
            callback.invoke(Boolean.valueOf(valid));
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
