/*
 * decodeString(index) takes the slice given by offsets and lengths from the char table. It XORs
 * each char with an unsigned key byte, itself XORed with KeyProvider2.mask(keyIndex + 62).
 */
package unnamed;

/** Decodes obfuscated string constants by index. */
public final class StringTableB2 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 11, 65, 68, 72};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decodeString(int index) {
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] decoded = new char[length];

        for (int cindex = 0; cindex < length; cindex++) {
            char encodedChar = encodedChars[offset + cindex];

            // The key position repeats every eight characters, so characters 1 and 9 share key
            // byte 1.
            int keyIndex = cindex % 8;

            decoded[cindex] = (char) (encodedChar ^ (keys[keyIndex] & 0xFF ^ KeyProvider2.mask(keyIndex + 62)));
        }

        return new String(decoded);
    }
}
