package unnamed;

/** Selects a programme of a channel for playback (BackgroundTask2 kind 10); the selection is lost in this copy. */
public final class StreamSelection {
    private StreamSelection() {
    }

    public static void select(Channel2 channel, MediaTrack2 track) {
        throw new IllegalStateException("StreamSelection.select is lost in this copy");
    }
}
