/*
 * Rebuilds the string at an index from stored character data. offsets gives where each string
 * starts in chars and lengths gives its size. Each character is XOR-ed with a key byte cycling
 * over 8 positions and with a KeyProvider2 value at that position plus 196.
 */
package unnamed;

public final class XorStringTable11 {
    private static final char[] chars;

    private static final int[] offsets;

    private static final int[] lengths;

    private static final byte[] key;
    static {
        chars = new char[]{};
        offsets = new int[]{0, 14, 22, 30, 42};
        lengths = new int[]{};
        key = new byte[]{};
    }
    public static String decode(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] r = new char[len];
        for (int i = 0; i < len; i++) r[i] = (char) (chars[start + i] ^ (key[i % 8] & 0xFF) ^ (KeyProvider2.keyAt(i % 8 + 196)));
        return new String(r);
    }
}
