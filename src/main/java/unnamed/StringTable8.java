/*
 * Lookup table that rebuilds a string by index from packed character data.
 */
package unnamed;

public final class StringTable8 {
    private static final char[] data = {};
    private static final int[] offsets = {0, 6, 15, 31, 34};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // each char is xored with a key byte and a position-dependent mask
    public static String decode(int index) {
        // index must be valid in both offsets and lengths, or an ArrayIndexOutOfBoundsException is
        // thrown.
        int start = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int pos = 0; pos < length; pos++) {
            // The key cycles every 8 characters. For example, with index 1 the string starts at
            // data[6], and pos 9 uses key[1] and keyAt(237).
            chars[pos] = (char) (data[start + pos] ^ ((key[pos % 8] & 255) ^ KeyProvider2.keyAt((pos % 8) + 236)));
        }
        return new String(chars);
    }
}
