/*
 * Builds one shared user-agent string that starts from a fixed base. register appends each new
 * string once, after a comma.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public final class UserAgentRegistry {
    public static String USER_AGENT;
    public static final HashSet<String> REGISTERED_AGENTS = new HashSet<>();

    static {
        String release = Build.VERSION.RELEASE;
        USER_AGENT = "goog.exo.core";
    }

    public static synchronized void register(String userAgentStr) {
        // HashSet.add returns false for a repeat, so registering the same string again leaves
        // USER_AGENT unchanged. Synchronization keeps the set and the string in step.
        if (REGISTERED_AGENTS.add(userAgentStr)) {
            USER_AGENT = USER_AGENT + ", " + userAgentStr;
        }
    }
}
