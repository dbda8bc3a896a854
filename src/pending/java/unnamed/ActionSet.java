package unnamed;

/**
 * The three actions AppStd.setUp installs, and a set of the given size (AppFlags.actions).
 */
public final class ActionSet {
    public static volatile IndexedAction firstAction;
    public static volatile SwitchAction secondAction;
    public static volatile DispatchAction thirdAction;
    public final int size;

    public ActionSet(int size) {
        this.size = size;
    }
}
