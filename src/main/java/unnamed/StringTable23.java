/*
 * Decodes the string at index i from packed character data, located by its entries in offsets and
 * lengths.
 */
package unnamed;

public final class StringTable23 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 1, 8, 18, 63};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            int k = offset + pos;
            int keyIndex = pos % 6;
            // Each char is XORed with a masked key byte and KeyProvider2.keyAt(keyIndex + 35). The
            // key repeats every 6 characters, so position 8 uses key[2] and keyAt(37).
            result[pos] = (char) (chars[k] ^ ((key[keyIndex] & 0xff) ^ KeyProvider2.keyAt(keyIndex + 35)));
        }
        return new String(result);
    }
}
