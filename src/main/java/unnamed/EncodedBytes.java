package unnamed;

/** A byte string and, once known, its text. */
public final class EncodedBytes {
    public final byte[] bytes;
    public String text;

    public EncodedBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
