package unnamed;

/**
 * XOR string decoder: each char of a table entry is XOR-ed with a rotating key byte and a mask.
 */
public final class XorStringDecoder2 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 8, 19, 29, 36};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            int keyIndex = i % 8;
            result[i] = (char) (chars[start + i] ^ (key[keyIndex] & 0xff ^ KeyProvider2.mask(keyIndex + 46)));
        }
        return new String(result);
    }
}
