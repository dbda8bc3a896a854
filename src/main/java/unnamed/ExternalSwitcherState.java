package unnamed;

/** Whether display modes are switched by broadcasting to the external switcher app; decided once per process. */
public final class ExternalSwitcherState {
    public static volatile boolean checked;
    public static volatile boolean supported;
}
