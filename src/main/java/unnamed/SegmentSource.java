package unnamed;

public final class SegmentSource implements SeekSource {
    public final String name;
    public final ChapterNode manifest;
    public final String baseUrl;
    public final String mimeType;

    public SegmentSource(ChapterNode manifest, String url, String baseUrl, String mimeType) {
        this.name = url;
        this.manifest = manifest;
        this.baseUrl = baseUrl;
        this.mimeType = mimeType;
    }

    @Override
    public final MediaUrl seek(long positionMs) {
        kotlin.Lazy logger5 = MediaRequestUtilsKt.getDispatcher();
        String str = this.name;
        return MediaRequestUtilsKt.createRequestInfo(str, MediaRequestUtilsKt.buildRequestHeaders(null, str, this.manifest, this.baseUrl, this.mimeType));
    }
}
