package unnamed;

/**
 * Decodes stored strings by XOR with a cycling four-byte key.
 */
public final class EncodedStrings0 {

    private static final char[] data = {};

    private static final int[] offsets = {0, 9, 13, 26, 38};

    private static final int[] lengths = {};

    private static final byte[] key = {};

    /**
     * XOR-decodes entry {@code index}.
     *
     * @return the decoded string for {@code index}
     */
    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = data[offset + i];
            out[i] = (char) (encoded ^ (key[i % 4] & 0xff ^ BitUtil.keyMask(i % 4 + 82)));
        }
        return new String(out);
    }
}
