package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The program's analytics front: events and exceptions go to every registered tracker while
 * analytics is enabled.
 */
public final class Analytics {
    public static final CopyOnWriteArrayList<AnalyticsTracker> trackers = new CopyOnWriteArrayList<>();
    /** The same list under the name some callers read. */
    public static final CopyOnWriteArrayList<AnalyticsTracker> listeners = trackers;
    public static volatile boolean enabled;
    /** The user id events belong to (the UID setting), once known. */
    public static volatile String userId;

    private Analytics() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
        for (AnalyticsTracker tracker : trackers) {
            tracker.setEnabled(value);
        }
    }

    public static void logEvent(String name, Map<String, String> params) {
        if (enabled) {
            for (AnalyticsTracker tracker : trackers) {
                tracker.logEvent(name, params);
            }
        }
    }

    /** Arguments after the name alternate between keys and values; a trailing key is dropped. */
    public static void logEvent(String name, Object... pairs) {
        HashMap<String, String> params = new HashMap<>();
        for (int i = 1; i < pairs.length; i += 2) {
            params.put(String.valueOf(pairs[i - 1]), String.valueOf(pairs[i]));
        }
        logEvent(name, params);
    }

    public static void sendEvent(String name, Map<String, String> params) {
        logEvent(name, params);
    }

    public static void sendEvent(String name, Object... pairs) {
        logEvent(name, pairs);
    }

    public static void event(String name) {
        logEvent(name, Collections.<String, String>emptyMap());
    }

    public static void logError(Throwable error) {
        if (enabled) {
            Map<String, String> params = Collections.emptyMap();
            for (AnalyticsTracker tracker : trackers) {
                tracker.recordException(error, params);
            }
        }
    }

    public static void report(Throwable error) {
        logError(error);
    }

    /** Ties the events that follow to the user id. */
    public static void register(String id) {
        userId = id;
    }

    /** The same as register, under the name the uid's creation calls. */
    public static void identify(String id) {
        register(id);
    }

    /** An event of a category with its action as the one parameter. */
    public static void track(String category, String action) {
        logEvent(category, "action", action);
    }
}
