/*
 * Rebuilds a string from a table entry by XORing each stored char with a key byte and a mask, both
 * chosen by the char's position modulo 5.
 */
package unnamed;

public final class StringDecryptor4 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 18, 25, 44};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int entry) {
        // The entry index picks the start offset and the length within the shared char table.
        int offset = offsets[entry];
        int length = lengths[entry];
        char[] cs = new char[length];
        for (int i = 0; i < length; ++i) {
            // Key byte and mask repeat with a period of 5 positions.
            cs[i] = (char) (chars[offset + i] ^ ((key[i % 5] & 0xFF) ^ BitUtil.mask(214 + (i % 5))));
        }
        return new String(cs);
    }
}
