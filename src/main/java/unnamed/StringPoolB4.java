/*
 * Decodes entry index from a shared char table, reading lengths[index] chars from offsets[index].
 * Each char is XORed with the unsigned key byte keys[i % 6] and with BitUtil.mask(56 + i % 6), so
 * both cycle every 6 positions.
 */
package unnamed;

public final class StringPoolB4 {

    private static final char[] chars = {
    };

    private static final int[] offsets = {0,11,15,35,86};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        int i = 0;
        while (i < len) {
            byte[] arr = keys;
            buf[i] = (char) (chars[off + i] ^ arr[i % 6] & 0xFF ^ BitUtil.mask(56 + i % 6));
            i = i + 1;
        }
        return new String(buf);
    }
}
