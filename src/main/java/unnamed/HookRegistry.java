package unnamed;

/**
 * The two hooks AppStd.setUp installs.
 */
public final class HookRegistry {
    public static volatile IndexedHook primary;
    public static volatile SwitchHook secondary;
}
