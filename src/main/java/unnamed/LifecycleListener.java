package unnamed;

/**
 * Told when the screen that shows an image starts and stops (an animated image runs only while it
 * is started), when it is destroyed and when its placeholder is cleared (AnimatedImageTarget); a
 * lifecycle observer, as ViewRequestManager removes it from the lifecycle.
 */
public interface LifecycleListener extends androidx.lifecycle.LifecycleObserver {
    void onStart();

    void onStop();

    void onDestroyed();

    void onPlaceholderCleared();
}
