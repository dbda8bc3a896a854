/*
 * Rebuilds a stored string by index. Each character at its offset is XORed with a key byte that
 * cycles every seven positions, mixed with a KeyProvider2.maskAt value.
 */
package unnamed;

public final class StringDecoder34 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 18, 31, 43, 47};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (encodedChars[offset + i] ^ (key[i % 7] & 0xff ^ KeyProvider2.maskAt((i % 7) + 142)));
        }
        return new String(result);
    }
}
