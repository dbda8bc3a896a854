/*
 * Immutable outcome of one fetch that ties the request and source it came from to the response's
 * URI, byte range, status, content type, cache flag and etag.
 */
package unnamed;

public final class FetchResult {
    public final ChannelRequest requestInfo;
    public final TransformationList sourceInfo;
    public final String uri;
    public final long startByte;
    public final long endByte;
    public final int code;
    public final String message;
    public final String contentType;
    public final boolean cached;
    public final String etag;

    public FetchResult(ChannelRequest requestInfo,
                       TransformationList sourceInfo,
                       String uri,
                       long startByte,
                       long endByte,
                       int code,
                       String message,
                       String contentType,
                       boolean cached,
                       String etag) {
        // The constructor copies all ten arguments as given and checks nothing, so null strings or
        // a startByte above endByte pass straight through.
        this.requestInfo = requestInfo;
        this.sourceInfo = sourceInfo;
        this.uri = uri;
        this.startByte = startByte;
        this.endByte = endByte;
        this.code = code;
        this.message = message;
        this.contentType = contentType;
        this.cached = cached;
        this.etag = etag;
    }
}
