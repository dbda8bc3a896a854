package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Which User-Agent a stream request sends. The callers collect the request headers first (the
 * provider's, the channel's and the item's own), ask for the agent, take every User-Agent out of the
 * headers and then set the one agent.
 */
public final class UserAgents {

    private UserAgents() {
    }

    /**
     * The agent for a request: the explicit override, else a User-Agent among the headers, else the
     * provider account's own ("ua"), else the user's setting, else the engine's default.
     */
    public static String resolve(StreamProvider provider, String override, Map headers, Channel2 channel, String fallback) {
        String agent = StringUtils2.nullIfBlank(override);
        if (agent == null && headers != null) {
            for (Object key : headers.keySet()) {
                if (key instanceof String && ((String) key).equalsIgnoreCase("User-Agent")) {
                    agent = StringUtils2.nullIfBlank((String) headers.get(key));
                    if (agent != null) {
                        break;
                    }
                }
            }
        }
        if (agent == null && provider != null && provider.account != null) {
            agent = StringUtils2.nullIfBlank(provider.account.extras.get("ua"));
        }
        if (agent == null) {
            agent = resolve(null);
        }
        return agent != null ? agent : fallback;
    }

    public static String build(StreamProvider provider, String override, Map headers, Channel2 channel, String fallback) {
        return resolve(provider, override, headers, channel, fallback);
    }

    /** The given agent, else the user's setting; null when neither is set (the request sends none of its own). */
    public static String resolve(String userAgent) {
        String agent = StringUtils2.nullIfBlank(userAgent);
        return agent != null ? agent : StringUtils2.nullIfBlank(Settings2.userAgent.getString(true));
    }

    /** Takes every User-Agent header out (of any letter case), so the one agent set afterwards is the only one. */
    public static void cleanHeaders(Map headers) {
        ArrayList keys = new ArrayList();
        for (Object key : headers.keySet()) {
            if (key instanceof String && ((String) key).equalsIgnoreCase("User-Agent")) {
                keys.add(key);
            }
        }
        for (Object key : keys) {
            headers.remove(key);
        }
    }

    public static void applyDefaults(Map headers) {
        cleanHeaders(headers);
    }

    public static void removeUserAgent(Map headers) {
        cleanHeaders(headers);
    }
}
