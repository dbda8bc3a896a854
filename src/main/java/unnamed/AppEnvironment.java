package unnamed;

/**
 * Environment the app runs in. overrideProfile names a device profile that replaces the detected
 * one; null when none is set.
 */
public final class AppEnvironment {
    public static volatile String overrideProfile;
}
