/*
 * Defines the calls used to log messages, events and exceptions with string parameters, set the
 * app context and switch tracking on or off.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

import java.util.Map;

public interface AnalyticsTracker {
    void log(String message);
    void logEvent(String eventName, Map<String, String> params);
    void recordException(Throwable throwable, Map<String, String> params);
    void setContext(App sc);
    void setEnabled(boolean enabled);
}
