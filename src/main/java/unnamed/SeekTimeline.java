package unnamed;

/**
 * The cast seek bar's timeline as the UI media controller (PlayerPresenter) reads it when a drag
 * ends: where the stream starts (the seek bar's 0) and whether a position is at the live edge.
 * The pending CastPlaybackTimeline has both methods.
 */
public interface SeekTimeline {
    long getStreamStart();

    boolean isNearEnd(long position);
}
