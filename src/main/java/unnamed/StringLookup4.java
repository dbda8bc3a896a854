/*
 * Returns table entries by XOR. The slice of length LENGTHS[index] starting at OFFSETS[index] is
 * combined with one KEY byte and one KeyProvider2 value for each char.
 */
package unnamed;

public final class StringLookup4 {
    private static final char[] DATA = {};
    private static final int[] OFFSETS = {0, 13, 16, 25, 32};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    // Decodes one entry by XOR-ing its chars with the rolling key
    public static String lookup(int index) {
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = DATA[offset + i];
            byte[] key = KEY;
            int keyIndex = i % 5;
            // The key position repeats every five chars, so char 7 uses KEY[2] and keyAt(244).
            chars[i] = (char) (ch ^ (key[keyIndex] & 0xFF ^ (KeyProvider2.keyAt(242 + keyIndex))));
        }
        return new String(chars);
    }
}
