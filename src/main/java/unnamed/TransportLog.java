package unnamed;

/** Log tags of the event transport. */
public final class TransportLog {
    private TransportLog() {
    }

    /** The tag the transport logs {@code tag} under. */
    public static String getTag(String tag) {
        return "TransportRuntime.".concat(tag);
    }
}
