/*
 * Builds string number index from the character table, starting at offsets[index] and running for
 * lengths[index] characters. Each character is XORed with a six-byte repeating key mixed with
 * KeyMixer.keyByte(200 + i % 6).
 */
package unnamed;

public final class LabelStrings3 {

    private static final byte[] keys = new byte[0];
    private static final char[] chars = new char[0];
    private static final int[] offsets = new int[]{0,1,6,17,29};
    private static final int[] lengths = new int[]{};

    public static String getString(final int index) {
        final int off = offsets[index];
        final int len = lengths[index];
        final char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (chars[off + i] ^ (keys[i % 6] & 0xFF ^ KeyMixer.keyByte(200 + i % 6)));
        }
        return new String(result);
    }
}
