package unnamed;

/**
 * The three actions AppStd.setUp installs, and a set of the given size (AppFlags.actions).
 */
public final class ActionSet {
    public static volatile IndexedActionHook firstAction;
    public static volatile SwitchActionHook secondAction;
    public static volatile DispatchHook thirdAction;
    public final int size;

    public ActionSet(int size) {
        this.size = size;
    }
}
