package unnamed;

/** How an event upload to a transport backend ended. */
public enum UploadStatus {
    OK,
    TRANSIENT_ERROR,
    FATAL_ERROR,
    INVALID_PAYLOAD
}
