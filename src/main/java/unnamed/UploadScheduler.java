package unnamed;

/** Plans an upload of a transport context's events (the uploader's work scheduler). */
public interface UploadScheduler {
    void scheduleUpload(NamedBlob context, int attempt);
}
