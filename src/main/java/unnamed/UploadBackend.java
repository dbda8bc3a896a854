package unnamed;

/** A transport backend: sends a batch of events and tells how it ended. */
public interface UploadBackend {
    UploadResult send(BackendRequest request);
}
