/*
 * Decodes entry index from a shared char table, reading lengths[index] chars from offsets[index].
 * Each char is XORed with the unsigned key byte keys[i % 5] and with BitUtil.mask(217 + i % 5), so
 * both cycle every 5 positions.
 */
package unnamed;

public final class StringPoolD {

    private static final char[] chars = {
    };

    private static final int[] offsets = {0,18,25,32,36};

    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        int i = 0;
        while (i < len) {
            byte[] arr = keys;
            buf[i] = (char) (chars[off + i] ^ arr[i % 5] & 0xFF ^ BitUtil.mask(217 + i % 5));
            i = i + 1;
        }
        return new String(buf);
    }
}
