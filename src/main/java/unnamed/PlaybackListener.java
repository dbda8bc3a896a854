/*
 * Callbacks for playback end, new metadata, quality changes and a deprecated volume change.
 */
package unnamed;

public interface PlaybackListener {
    void onEnded();

    void onMetadata(LayoutMetrics metadataValue);

    void onQualityChange(int first, int second);

    @Deprecated
    void onVolumeChange(int first, float ratio, int second, int third);
}
