package unnamed;

/** The backend's answer to one upload: its status and how long to wait before the next request. */
public final class UploadResult {
    public final UploadStatus status;
    public final long delay;

    public UploadResult(UploadStatus status, long delay) {
        this.status = status;
        this.delay = delay;
    }

    public final UploadStatus status() {
        return this.status;
    }

    public final long delay() {
        return this.delay;
    }
}
