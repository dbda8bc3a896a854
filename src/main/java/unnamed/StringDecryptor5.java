/*
 * Rebuilds string number index from packed tables. offsets gives where the string starts in chars,
 * and lengths gives its size. Each char is XORed with a key byte cycled every 8 positions,
 * combined with BitUtil.mask of the key position plus 26.
 */
package unnamed;

public final class StringDecryptor5 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 5, 12, 22, 26};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        // index must be a valid position in both offsets and lengths.
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int char_val = chars[offset + i];
            // The key cycles over positions 0 to 7, so chars 0 and 8 of a string share a key.
            int keyIndex = i % 8;
            int key = keys[keyIndex];
            // each char is xored with the key byte and a position-derived mask
            int b1 = char_val ^ ((key & 255) ^ BitUtil.mask(keyIndex + 26));
            result[i] = (char) b1;
        }
        return new String(result);
    }
}
