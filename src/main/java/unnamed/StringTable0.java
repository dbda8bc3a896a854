/*
 * Decodes the string at index i from packed character data, with offsets giving where it starts
 * and lengths giving how long it is.
 */
package unnamed;

public final class StringTable0 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 11, 19, 22, 44};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int pos = 0; pos < length; pos++) {
            int index = offset + pos;
            int keyIndex = pos % 4;
            // Each char is XORed with a key byte masked to 0..255 and with
            // KeyProvider2.keyAt(keyIndex + 216). The key repeats every 4 characters, so position
            // 5 uses key[1] and keyAt(217).
            result[pos] = (char) (chars[index] ^ ((key[keyIndex] & 0xff) ^ KeyProvider2.keyAt(keyIndex + 216)));
        }
        return new String(result);
    }
}
