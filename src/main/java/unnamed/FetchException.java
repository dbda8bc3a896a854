/*
 * Checked exception that keeps the failed request, its TransformationList source and the detail
 * text, which also becomes the message.
 */
package unnamed;

public final class FetchException extends Exception {
    public final ChannelRequest request;
    public final TransformationList source;
    public final String detail;

    public FetchException(ChannelRequest request, TransformationList source, String detail) {
        super(detail);
        this.request = request;
        this.source = source;
        this.detail = detail;
    }
}
