/*
 * Rebuilds a string from a slice of a shared char table chosen by index through the offsets and
 * lengths tables.
 */
package unnamed;

public final class StringDecoder23 {
    private static final char[] encodedChars = new char[0];
    private static final int[] offsets = new int[]{0, 8, 12, 19, 34};
    private static final int[] lengths = new int[0];
    private static final byte[] keyBytes = new byte[0];

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            // Each char is XORed with a key byte and BitUtil.mask for the same position modulo 6,
            // so the key pattern repeats every six chars.
            chars[i] = (char) (encodedChar ^ ((((int) keyBytes[i % 6]) & 255) ^ BitUtil.mask(i % 6)));
        }
        return new String(chars);
    }
}
