package unnamed;

/** Byte array transforms. */
public final class ByteTransforms {
    private ByteTransforms() {
    }

    /** The bytes as they are. */
    public static byte[] identity(byte[] data) {
        return data;
    }
}
