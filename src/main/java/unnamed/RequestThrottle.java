/*
 * Static throttle for outgoing URLs. recordRequest stamps each URL in recentRequests and counts
 * requests per origin, blocking an origin for two minutes from its eighth request on.
 * isRateLimited is true for a URL recorded within ten minutes or an origin still blocked, and it
 * clears expired entries as it goes. Times come from SystemClock.elapsedRealtime, which does not
 * follow wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;

public final class RequestThrottle {
    public static final RecentRequestMap recentRequests = new RecentRequestMap();
    public static final HashMap<String, Integer> hostCounts = new HashMap<>();
    public static final HashMap<String, Long> blockedHosts = new HashMap<>();

    public static boolean isRateLimited(String url) {
        long now = SystemClock.elapsedRealtime();

        // Check recent requests
        Long lastRequestTime = (Long) recentRequests.get(url);
        if (lastRequestTime != null) {
            long diff = now - lastRequestTime;
            if (diff < 600000L) { // 10 minutes
                return true;
            }
            // An entry older than ten minutes is dropped, and the origin check decides.
            recentRequests.remove(url);
        }

        // Check blocked hosts
        HashMap<String, Long> blockedHosts = RequestThrottle.blockedHosts;
        // With no blocked origins there is nothing else to check, so parsing the URL is skipped.
        if (blockedHosts.isEmpty()) {
            return false;
        }

        String host = extractOrigin(url);
        if (host == null) {
            return false;
        }

        Long blockedTime = blockedHosts.get(host);
        if (blockedTime == null) {
            return false;
        }

        if (now < blockedTime) {
            return true;
        }

        // On expiry the origin's count is reset as well, so eight more requests are needed to
        // block it again.
        blockedHosts.remove(host);
        hostCounts.remove(host);
        return false;
    }

    public static String extractOrigin(String url) {
        if (!StringAffixes.startsWith(url, "http", false)) {
            return null;
        }
        int schemeEnd = StringUtils.indexOfString(url, "://", 0, false, 6);
        if (schemeEnd < 0) {
            return null;
        }
        int schemeLen = "://".length();
        int pathStart = StringUtils.indexOfChar(url, '/', schemeEnd + schemeLen, 4);
        if (pathStart < 0) {
            return url;
        }
        return url.substring(0, pathStart);
    }

    public static void recordRequest(String url) {
        long now = SystemClock.elapsedRealtime();
        recentRequests.put(url, now);

        String host = extractOrigin(url);
        if (host == null) return;

        Integer count = hostCounts.get(host);
        int newCount = (count != null ? count : 0) + 1;
        hostCounts.put(host, newCount);

        // Counts are not reset here, so each request from the eighth on moves the block end to two
        // minutes after that request.
        if (newCount >= 8) {    // 8 requests threshold
            blockedHosts.put(host, now + 120000L);  // 2 minutes block
        }
    }
}
