package unnamed;

/** Integers as big-endian bytes. */
public final class IntEncoder {
    private IntEncoder() {
    }

    /** value as size bytes, big-endian (the low size bytes of value). */
    public static byte[] encode(int size, long value) {
        byte[] out = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) value;
            value >>>= 8;
        }
        return out;
    }
}
