/*
 * Wraps one observer and one activity in a Runnable, so that running it later calls
 * onActivityBound on that observer with that activity.
 */
package studio.daldefen.ottnavigator.ui;

/** Kind 14: tells an observer that the activity came up (onActivityBound). */
public final class ObserverCall implements Runnable {
    public final ActivityTracker.ActivityObserver observer;
    public final int kind;
    public final BaseTopLevelActivity activity;

    public ObserverCall(ActivityTracker.ActivityObserver observer, int kind, BaseTopLevelActivity activity) {
        this.observer = observer;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity passed is the one captured at construction, on whichever thread runs this.
        observer.onActivityBound(activity);
    }
}
