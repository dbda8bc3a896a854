/*
 * Rebuilds string number index from packed tables. offsets gives where the string starts in chars,
 * and lengths gives its size. Each char is XORed with BitUtil.mask of its key position plus 152,
 * combined with a key byte cycled every 6 positions.
 */
package unnamed;

public final class StringTableDecryptor {

    private static final char[] chars = {};

    private static final int[] offsets = {0, 10, 14, 27, 33};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];

        char[] result = new char[length];

        for(int i = 0; i < length; i++) {
            int char_val = (int) chars[offset + i];
            // The key cycles over positions 0 to 5, so chars 0 and 6 of a string share a key.
            int keyIndex = i % 6;
            int key1 = BitUtil.mask(keyIndex + 152);
            // Masking with 0xFF turns a negative byte into 0 to 255 before the XOR.
            int key2 = (int) keys[keyIndex] & 0xFF;
            int xor = key1 ^ key2;
            int b1 = char_val ^ xor;

            result[i] = (char) b1;
        }

        return new String(result);
    }
}
