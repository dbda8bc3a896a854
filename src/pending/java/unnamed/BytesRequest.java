package unnamed;

public final class BytesRequest extends ByteContent {
    public final byte[] data;

    public BytesRequest(ContentType context, byte[] data) {
        super(false, context);
        this.data = ByteUtils.copy(data);
    }
}
