/*
 * Returns string entries from a packed character table by index. Each character is restored with a
 * 6-byte key combined with BitUtil.keyAt values at positions 28 to 33.
 */
package unnamed;

public final class EncodedStrings4 {
    private static final char[] chars = {};

    private static final int[] offsets = {0, 1, 38, 45, 55};

    private static final int[] lengths = {};

    private static final byte[] key = {};

    // Decodes one entry with a rotating XOR key.
    public static String get(int index) {
        // Each entry covers lengths[index] characters of chars, starting at offsets[index].
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            result[j] = (char) (chars[start + j] ^ (key[j % 6] & 0xff ^ BitUtil.keyAt(j % 6 + 28)));
        }
        return new String(result);
    }
}
