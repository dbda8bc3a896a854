package unnamed;

/**
 * Keeps the VOD home rows current: when providers, channels, the playlist or the catalog change,
 * the rows are built again from scratch; when something starts playing (the continue-watching and
 * archive rows change), they are built again keeping the stored rows until then.
 */
public final class ArchiveEventListener extends PlaybackListeners.PlaybackListener {
    @Override
    public void onProvidersChanged() {
        CategoryManager.requestRebuild(true, false);
    }

    @Override
    public void onChannelsChanged() {
        CategoryManager.requestRebuild(true, false);
    }

    @Override
    public void onPlaylistChanged() {
        CategoryManager.requestRebuild(true, false);
    }

    @Override
    public void onVodChanged() {
        CategoryManager.requestRebuild(true, false);
    }

    @Override
    public void onPlaybackStarted(Channel2 channel) {
        CategoryManager.requestRebuild(true, true);
    }

    @Override
    public void onItemPlaybackStarted(ChapterNode item) {
        CategoryManager.requestRebuild(true, true);
    }
}
