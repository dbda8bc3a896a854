package unnamed;

/** A hidden string table its callers name (the names of playback events sent). Its data is not in this copy, so it yields no text. */
public final class PlaybackEvents {
    private PlaybackEvents() {
    }

    public static String get(int index) {
        throw new UnsupportedOperationException();
    }
}
