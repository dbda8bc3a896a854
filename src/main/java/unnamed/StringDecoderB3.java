/*
 * Rebuilds a string by index. The offset picks where its characters start in the char table. Each
 * character is XORed with a key byte cycled over four positions, mixed with BitUtil.derive of that
 * position plus 30.
 */
package unnamed;

public final class StringDecoderB3 {

    private static final char[] encodedChars = {};

    private static final int[] offsets = { 0, 4, 13, 25, 31 };
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];

        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            char encrypted = encodedChars[offset + i];
            int keyIndex = i % 4;
            buffer[i] = (char) (encrypted ^ (keyBytes[keyIndex] & 0xFF ^ BitUtil.derive(keyIndex + 30)));
        }
        return new String(buffer);
    }
}
