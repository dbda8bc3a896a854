/*
 * Base for startup tasks run on the main activity, stamped at creation with wall-clock time plus
 * the clock offset. By default init is empty and a task is enabled and runnable; subclasses supply
 * run.
 */
package unnamed;

import studio.daldefen.ottnavigator.MainActivity;

public abstract class StartupTask {
    /**
     * Creation time, shifted by the clock offset.
     */
    public final long createdAt;

    public StartupTask() {
        Logger5 persistence = Clock.companion;
        this.createdAt = System.currentTimeMillis() + Clock.offset;
    }

    public void init() {
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean canRun(MainActivity target) {
        return true;
    }

    public abstract void run(MainActivity target, Callback2 onFinished);
}
