/*
 * Recovers stored strings by index: offsets and lengths locate the characters. Each character is
 * XORed with keys[i % 8] and BitUtil.keyByte(238 + i % 8), so the key repeats every eight
 * characters.
 */
package unnamed;

public final class StringDecoder8 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 12, 19, 29, 39};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    // Decodes the string constant stored at the given index
    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            int ki = i % 8;
            out[i] = (char) (chars[off + i] ^ (keys[ki] & 0xFF) ^ BitUtil.keyByte(238 + ki));
        }
        return new String(out);
    }
}
