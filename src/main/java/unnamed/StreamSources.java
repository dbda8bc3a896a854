package unnamed;

/** The alternative sources of a VOD item (VodIntentState.sources), each known by its key. */
public final class StreamSources {
    private StreamSources() {
    }

    /** One source; its key marks it as tried when it fails (VodPlayPresenter.tryNextSource). */
    public static final class Entry {
        public final String key;

        public Entry(String key) {
            this.key = key;
        }
    }
}
