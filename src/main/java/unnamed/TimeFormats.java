package unnamed;

/** Holder of the shared time formatter instance that the template functions check before use. */
public final class TimeFormats {
    public static final TimeFormats formatter = new TimeFormats();

    private TimeFormats() {
    }
}
