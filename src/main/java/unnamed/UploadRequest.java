package unnamed;

/** One upload of the crash tracer: the full URL and the multipart body posted to it. */
public final class UploadRequest {
    public final String url;
    public final MultipartBody2 body;

    public UploadRequest(String url, MultipartBody2 body) {
        this.url = url;
        this.body = body;
    }
}
