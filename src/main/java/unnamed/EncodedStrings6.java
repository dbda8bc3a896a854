/*
 * Rebuilds a string from the index-th slice of DATA_CHARS, located by OFFSETS and LENGTHS, XOR-ing
 * each char with a six-byte key cycle mixed with KeyProvider2 values from position 92 onward.
 */
package unnamed;

public final class EncodedStrings6 {
    private static final char[] DATA_CHARS = {};

    private static final int[] OFFSETS = {0, 6, 26, 34, 44};

    private static final int[] LENGTHS = {};

    private static final byte[] KEY = {};

    public static String decode(int index) {
        int start = OFFSETS[index];
        int len = LENGTHS[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char ch = DATA_CHARS[start + i];
            byte k = KEY[i % 6];
            result[i] = (char) (ch ^ ((k & 0xFF) ^ KeyProvider2.keyAt(92 + (i % 6))));
        }
        return new String(result);
    }
}
