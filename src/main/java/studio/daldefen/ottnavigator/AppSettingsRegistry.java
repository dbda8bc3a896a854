package studio.daldefen.ottnavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.CacheKeyInfo;

/**
 * App-level settings state that the Application's setUp fills: whether this variant's settings are
 * enabled and strict, the default values by key, the switch settings it registers, the string map
 * and HD state read by the settings screens, the remote string list, and the debug state backups
 * are checked against.
 */
public final class AppSettingsRegistry {
    public static boolean enabled;
    public static boolean strict;
    public static boolean debug;
    public static boolean hdEnabled;
    public static boolean hdSupported;
    public static long lastEventTime;
    public static CacheKeyInfo first;
    public static CacheKeyInfo second;
    public static CacheKeyInfo third;
    public static final Map<String, String> defaults = new HashMap<>();
    public static final HashMap<String, String> stringMap = new HashMap<>();
    public static final List<CacheKeyInfo> switches = new ArrayList<>();
    public static final MutableStateFlow<List<String>> remoteStrings = StateFlowKt.MutableStateFlow(Collections.<String>emptyList());

    private AppSettingsRegistry() {
    }

    /** Adds switch settings to the registered ones, in order. */
    public static void register(CacheKeyInfo... items) {
        Collections.addAll(switches, items);
    }

    public static Map<String, String> entries() {
        return stringMap;
    }
}
