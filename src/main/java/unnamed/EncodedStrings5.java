/*
 * Returns string entries from a packed character table by index. Each character is restored with a
 * 5-byte key combined with BitUtil.keyAt values at positions 151 to 155.
 */
package unnamed;

public final class EncodedStrings5 {
    private static final char[] chars = {};

    private static final int[] offsets = {0, 11, 21, 25, 34};

    private static final int[] lengths = {};

    private static final byte[] key = {};

    // Decodes one entry with a rotating XOR key.
    public static String get(int index) {
        // Each entry covers lengths[index] characters of chars, starting at offsets[index].
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            result[j] = (char) (chars[start + j] ^ (key[j % 5] & 0xff ^ BitUtil.keyAt(j % 5 + 151)));
        }
        return new String(result);
    }
}
