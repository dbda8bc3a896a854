package unnamed;

public final class BytesRequest extends BaseRequest {
    public final byte[] data;

    public BytesRequest(RequestContext context, byte[] data) {
        super(false, context);
        this.data = ByteUtils.copy(data);
    }
}
