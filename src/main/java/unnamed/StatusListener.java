/*
 * Callback receiving a framework tag and whether Widevine is available.
 */
package unnamed;

public interface StatusListener {
    void onStatusChanged(String frameworkTag, boolean isWidevineAvailable);
}
