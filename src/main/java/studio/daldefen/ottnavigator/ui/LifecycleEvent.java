package studio.daldefen.ottnavigator.ui;

/**
 * What happened to a BaseTopLevelActivity, as told to its lifecycle listeners: 1 it resumed, 2 it
 * paused, 3 it stopped.
 */
public final class LifecycleEvent {
    public static final int RESUMED = 1;
    public static final int PAUSED = 2;
    public static final int STOPPED = 3;

    public final int kind;

    public LifecycleEvent(int kind) {
        this.kind = kind;
    }
}
