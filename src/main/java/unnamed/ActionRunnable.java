/*
 * Runs the stored ActivityTask when the runnable is executed, and hands any Exception it throws to
 * Clock.logError so it does not escape the running thread.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    /**
     * The task invoked on each run; set once in the constructor.
     */
    public final ActivityTask action;

    public ActionRunnable(ActivityTask activityTask) {
        this.action = activityTask;
    }

    @Override
    public final void run() {
        try {
            this.action.invoke();
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
