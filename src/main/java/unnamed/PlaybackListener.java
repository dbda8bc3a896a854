package unnamed;

public interface PlaybackListener {
    void onEnded();

    /** The player and category a provider's config names; a listener that has no use for them ignores them. */
    default void put(String player, String category) {
    }

    void onMetadata(LayoutMetrics metadataValue);

    void onQualityChange(int first, int second);

    @Deprecated
    void onVolumeChange(int first, float ratio, int second, int third);
}
