/*
 * Decodes entry index from a shared char table, reading lengths[index] chars from offsets[index].
 * Each char is XORed with the unsigned key byte keys[i % 8] and with BitUtil.mask(83 + i % 8).
 */
package unnamed;

public final class StringPoolA4 {

    private static final char[] chars = {
    };

    private static final int[] offsets = {0,2,4,5,13};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        int i = 0;
        while (i < len) {
            buf[i] = (char) (chars[off + i] ^ keys[i % 8] & 0xFF ^ BitUtil.mask(83 + i % 8));
            i = i + 1;
        }
        return new String(buf);
    }
}
