/*
 * Builds string index from lengths[index] chars starting at offsets[index], XORing each with an
 * eight-entry key byte mixed with KeyProvider2.keyAt(235 plus position mod 8).
 */
package unnamed;

public final class StringTable25 {
    private static final char[] chars =
            {};
    private static final int[] offsets = {0, 8, 22, 28, 40};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (chars[offset + i] ^ ((key[i % 8] & 0xff) ^ KeyProvider2.keyAt(i % 8 + 235)));
        }
        return new String(out);
    }
}
