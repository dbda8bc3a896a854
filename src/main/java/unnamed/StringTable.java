/*
 * Decodes entries of a packed character table: an index picks a start offset and a length. Each
 * character is XORed with one key byte, taken in a cycle of eight, combined with CharMasks.mask
 * for that position.
 */
package unnamed;

public final class StringTable {

    private static final char[] chars = {};

    private static final int[] offsets = {0, 6, 11, 21, 32};


    private static final int[] lengths = {};

    private static final byte[] key = {};

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The key position repeats every eight characters, so the ninth character uses the
            // same key byte as the first.
            int keyIndex = i % 8;
            result[i] = (char) (chars[offset + i] ^ (key[keyIndex] & 0xff ^ CharMasks.mask(keyIndex + 219)));
        }
        return new String(result);
    }
}
