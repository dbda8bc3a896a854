package unnamed;

/** How an upload of events ended (as the transport backend's response status). */
public enum ResultStatus {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
