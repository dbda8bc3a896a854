/*
 * Rebuilds a string by index from a character table, XOR-ing each character with one of four key
 * bytes, cycled by position and combined with a StringKeys.mask value.
 */
package unnamed;

public final class StringTable2 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 9, 17, 18, 20};
    private static final int[] LENGTHS = {};
    private static final byte[] KEYS = {};

    public static String decode(int index) {
        // OFFSETS gives where each string starts in CHARS, and LENGTHS gives how many characters
        // it has.
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int keyIndex = i % 4;
            result[i] = (char) (CHARS[offset + i] ^ (KEYS[keyIndex] & 0xff ^ StringKeys.mask(keyIndex + 248)));
        }
        return new String(result);
    }
}
