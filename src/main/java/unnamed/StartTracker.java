package unnamed;

/** Whether the lifecycle it watches is started (set by LifecycleStartObserver). */
public class StartTracker {
    public boolean isStarted;
}
