/*
 * Builds string number index from the character table, starting at offsets[index] and running for
 * lengths[index] characters. Each character is XORed with a seven-byte repeating key mixed with
 * KeyMixer.keyByte(89 + i % 7).
 */
package unnamed;

public final class MessageStrings {

    private static final byte[] keys = new byte[0];
    private static final char[] chars = new char[0];
    private static final int[] offsets = new int[]{0,7,11,18,26};
    private static final int[] lengths = new int[]{};

    public static String decode(final int index) {
        final int off = offsets[index];
        final int len = lengths[index];
        final char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (chars[off + i] ^ (keys[i % 7] & 0xFF ^ KeyMixer.keyByte(89 + i % 7)));
        }
        return new String(result);
    }
}
