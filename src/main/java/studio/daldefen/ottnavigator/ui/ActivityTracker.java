package studio.daldefen.ottnavigator.ui;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Observers of the app's screens. A BaseTopLevelActivity registers its own observer while it is
 * resumed and tells the registered ones when it comes up (see ObserverCall).
 */
public final class ActivityTracker {
    public static final CopyOnWriteArrayList<ActivityObserver> observers = new CopyOnWriteArrayList<>();

    private ActivityTracker() {
    }

    /** An observer is held once, however often it registers. */
    public static void register(ActivityObserver observer) {
        observers.addIfAbsent(observer);
    }

    /** Callbacks about the app's screens; an observer overrides those it needs. */
    public interface ActivityObserver {
        default void onActivityAttached(Activity activity) {
        }

        default void onActivityBound(BaseTopLevelActivity activity) {
        }

        default void onBackground() {
        }

        default void onCreated() {
        }

        default void onDestroyed() {
        }

        default void onDetached() {
        }

        default void onEvent(String eventName, String eventText) {
        }

        default void onForeground() {
        }

        default void onIdle() {
        }

        default void onPaused() {
        }

        default void onRefresh() {
        }

        default void onResumed() {
        }

        default void onStart() {
        }

        default void onStopped() {
        }
    }
}
