/*
 * Every field is static and volatile, so a write on one thread is seen by later reads on other
 * threads. No lock ties fields together, so a reader may see one field already updated and another
 * not yet.
 */
package unnamed;

import java.util.HashMap;

/**
 * Process-wide switches the start-up fills in: whether the app is ready and enabled, the
 * restriction and limited modes, debug output, and the bit set {@link #flags}.
 */
public final class AppFlags {
    public static volatile boolean initialized;
    public static volatile boolean ready;
    public static volatile boolean enabled;
    public static volatile boolean defaultEnabled;
    public static volatile boolean featureEnabled;
    public static volatile boolean featureSupported;
    public static volatile boolean sectionsEnabled;
    public static volatile boolean launcherReady;
    public static volatile boolean resultsEnabled;
    public static volatile boolean autoStartAllowed;
    public static volatile boolean restricted;
    public static volatile boolean limitedMode;
    public static volatile boolean refreshSuppressed;
    public static volatile boolean showVpnState;
    public static volatile boolean verboseErrors;
    public static volatile boolean debug;
    /**
     * The only switch on by default; the other fields start as false, 0 or null until something
     * writes them.
     */
    public static volatile boolean animations = true;
    public static volatile int flags;
    public static volatile long lastInternalLaunch;
    public static volatile String label;
    public static volatile String tag;
    public static volatile Object instance;
    public static volatile Object actions;
    /**
     * Neither volatile nor synchronized, unlike the fields above; AppGlobals.values refers to this
     * same map.
     */
    public static final HashMap<String, String> stringMap = new HashMap<>();

    private AppFlags() {
    }

    public static boolean animationsEnabled() {
        return animations;
    }
}
