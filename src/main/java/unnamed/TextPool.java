package unnamed;

/**
 * Decodes entries of an encoded string table.
 */
public final class TextPool {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 13, 25, 38, 49};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String get(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            char raw = chars[off + i];
            int ki = i % 8;
            buf[i] = (char) (raw ^ (keys[ki] & 0xFF ^ BitUtil.mixKey(ki + 85)));
        }
        return new String(buf);
    }
}
