/*
 * Rebuilds a string by index from packed tables. offsets and lengths locate its characters in
 * chars. Each character is XORed with a byte from keys mixed with KeyProvider2.keyByte, and the
 * key position cycles every 6 characters.
 */
package unnamed;

public final class StringLookupB {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 10, 16, 19, 36};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String lookup(int index) {
        // index must be in range for both offsets and lengths.
        int offset = StringLookupB.offsets[index];
        int length = StringLookupB.lengths[index];
        char[] chars = new char[length];
        for(int i = 0; i < length; i++) {
            char encoded = StringLookupB.chars[offset + i];
            byte[] keys = StringLookupB.keys;
            int keyIndex = i % 6;
            chars[i] = ((char)(((char)(keys[keyIndex] & 255 ^ KeyProvider2.keyByte(213 + keyIndex))) ^ encoded));
        }

        return new String(chars);
    }
}
