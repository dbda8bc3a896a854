package unnamed;

/** A GraphicString as read or given: the plain form of ByteStringValue. */
public final class BinaryValue extends ByteStringValue {
    public BinaryValue(byte[] bytes) {
        super(bytes);
    }
}
