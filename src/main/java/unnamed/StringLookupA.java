/*
 * Rebuilds a string by index from packed tables. offsets and lengths locate its characters in
 * chars. Each character is XORed with a byte from keys mixed with KeyProvider2.keyByte, and the
 * key position cycles every 8 characters.
 */
package unnamed;

public final class StringLookupA {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 59, 63, 77, 79 };
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String lookup(int index) {
        // index must be in range for both offsets and lengths.
        int offset = StringLookupA.offsets[index];
        int length = StringLookupA.lengths[index];
        char[] chars = new char[length];
        for(int i = 0; i < length; i++) {
            char encoded = StringLookupA.chars[offset + i];
            byte[] keys = StringLookupA.keys;
            int keyIndex = i % 8;
            chars[i] = ((char)(((char)(keys[keyIndex] & 255 ^ KeyProvider2.keyByte(174 + keyIndex))) ^ encoded));
        }

        return new String(chars);
    }
}
