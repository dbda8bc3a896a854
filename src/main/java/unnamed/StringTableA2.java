/*
 * decode(index) rebuilds string number index from a shared char table, using offsets and lengths
 * for its slice. Each char is XORed with an unsigned key byte, itself XORed with
 * KeyProvider2.mask(keyIndex + 64).
 */
package unnamed;

/** Decodes obfuscated string constants by index. */
public final class StringTableA2 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 7, 12, 20, 31};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int index) {
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] decoded = new char[length];

        for (int cindex = 0; cindex < length; cindex++) {
            char encodedChar = encodedChars[offset + cindex];

            // The key position repeats every six characters, so characters 0 and 6 share key byte
            // 0.
            int keyIndex = cindex % 6;

            decoded[cindex] = (char) (encodedChar ^ (keys[keyIndex] & 0xFF ^ KeyProvider2.mask(keyIndex + 64)));
        }

        return new String(decoded);
    }
}
