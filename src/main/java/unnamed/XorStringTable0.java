package unnamed;

/**
 * XOR-encoded string fragment table. Each character is XOR-decoded with a
 * rolling five-byte key masked by a runtime key byte from KeyProvider2.
 */
public final class XorStringTable0 {

    private static final int[] offsets;
    private static final int[] lengths;
    private static final byte[] key;
    private static final char[] chars;

    static {
        offsets = new int[]{0, 6, 13, 34, 39};
        lengths = new int[]{};
        key = new byte[]{};
        chars = new char[]{};
    }

    /** Decode fragment at index, XOR-decode with rolling key masked by keyByte(27+pos%5). */
    public static String decode(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] buffer = new char[len];
        for (int j = 0; j < len; j++) {
            char encoded = chars[offset + j];
            byte keyByte = key[j % 5];
            int runtimeMask = KeyProvider2.keyByte(27 + (j % 5));
            buffer[j] = (char) (encoded ^ ((keyByte & 0xff) ^ runtimeMask));
        }
        return new String(buffer);
    }
}
