/*
 * A PayloadBase whose byte array is assigned after construction through data.
 */
package unnamed;

public final class BytePayload extends PayloadBase {
    public BytePayload(boolean flag, ByteSource3 byteStringReader) {
        super(flag, byteStringReader);
    }

    public byte[] data;
}
