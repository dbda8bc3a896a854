package androidx.transition;

/**
 * Door to TransitionSet's package-private run state (started, count of children still running)
 * and Transition's protected start/end, for the copy of the set's own child listener
 * (unnamed.ChildCountListener): the first child to start starts the set, the last to end ends it.
 */
public final class TransitionSetBridge {
    private TransitionSetBridge() {
    }

    public static boolean isStarted(TransitionSet set) {
        return set.mStarted;
    }

    public static void setStarted(TransitionSet set, boolean started) {
        set.mStarted = started;
    }

    /** One child fewer is running. */
    public static void childEnded(TransitionSet set) {
        set.mCurrentListeners--;
    }

    public static int runningChildren(TransitionSet set) {
        return set.mCurrentListeners;
    }

    public static void start(TransitionSet set) {
        set.start();
    }

    public static void end(TransitionSet set) {
        set.end();
    }
}
