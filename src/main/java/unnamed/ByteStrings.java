package unnamed;

/**
 * Text of a raw element's bytes (TextCue). How the bytes are read as text (which charset, or
 * escaping) is lost in this copy, so the call throws.
 */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static StringBuilder toStringBuilder(byte[] value) {
        throw new IllegalStateException("ByteStrings.toStringBuilder is lost in this copy");
    }
}
