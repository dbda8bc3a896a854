/*
 * Holds one cast decision: a URL with a MIME type, a proxy source, or a refusal message.
 */
package unnamed;

import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;

public final class CastRequest {
    public final String url;
    public final String mimeType;
    public final Mp4Boxes proxySource;
    public final String errorMessage;

    /**
     * Each set bit of i nulls one field: 1 url, 2 mimeType, 4 proxySource, 8 errorMessage. For
     * example, 7 keeps only errorMessage.
     */
    public CastRequest( String url, String mimeType, Mp4Boxes proxySource, String errorMessage, int i) {
        this.url = (i & 1) != 0 ? null : url;
        this.mimeType = (i & 2) != 0 ? null : mimeType;
        this.proxySource = (i & 4) != 0 ? null : proxySource;
        this.errorMessage = (i & 8) != 0 ? null : errorMessage;
    }
}
