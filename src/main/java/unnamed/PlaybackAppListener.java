package unnamed;

/**
 * The playback listener AppStd.registerListeners registers.
 */
public final class PlaybackAppListener extends AppListener {
}
