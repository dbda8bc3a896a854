/*
 * Callback pair that receives a ConfigHolder when playback is prepared or fails.
 */
package unnamed;

public interface PlaybackCallbacks {
    void onPrepared(ConfigHolder holder);
    void onError(ConfigHolder holder);
}
