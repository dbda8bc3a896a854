package unnamed;

/** Protobuf output into a byte array of a fixed length; position is the next index to write. */
public final class ArrayProtoOutput extends ProtoOutput {
    public final byte[] buffer;
    public final int limit;
    public int position;

    public ArrayProtoOutput(byte[] buffer, int length) {
        this.buffer = buffer;
        this.limit = length;
        this.position = 0;
    }
}
