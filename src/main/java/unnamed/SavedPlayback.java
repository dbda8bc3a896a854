package unnamed;

/** Saved VOD playback states; the presenter holds the entry of its item (VodPlayPresenter.savedPlayback). */
public final class SavedPlayback {
    private SavedPlayback() {
    }

    /** The saved state of one item. */
    public static final class Entry {
    }
}
