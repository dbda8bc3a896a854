/*
 * Rebuilds entry tableIdx of a packed char table from its offset and length, XORing each char with
 * keys[i % 8] and KeyProvider2.keyAt(74 + i % 8), a mask that repeats every eight characters.
 */
package unnamed;

public final class XorStringTable6 {

    private static final char[] chars = {};

    private static final int[] offsets = {0, 10, 16, 20, 27};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(final int tableIdx) {
        final int offset = offsets[tableIdx];
        final int len = lengths[tableIdx];
        final char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (chars[offset + i] ^ (keys[i % 8] & 0xFF ^ KeyProvider2.keyAt(74 + i % 8)));
        }
        return new String(result);
    }
}
