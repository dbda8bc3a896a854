package unnamed;

/**
 * A programme's time span in epoch seconds and the source it was listed by, as the time
 * placeholders of a link template read them (start day, end minute, year, source name).
 */
public final class TimeValue {
    public final long startSeconds;
    public final long endSeconds;
    public final Source source;

    public TimeValue(long startSeconds, long endSeconds, Source source) {
        this.startSeconds = startSeconds;
        this.endSeconds = endSeconds;
        this.source = source;
    }

    /** The listing source; only its name is read. */
    public static final class Source {
        public final String name;

        public Source(String name) {
            this.name = name;
        }
    }
}
