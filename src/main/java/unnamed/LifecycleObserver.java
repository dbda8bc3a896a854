package unnamed;

/** An observer with one callback per lifecycle step (LifecycleObserverAdapter calls them). */
public interface LifecycleObserver {
    void onStart();

    void onResume();

    void onStop();

    void onDestroy();
}
