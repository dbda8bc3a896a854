/*
 * Strings rebuilt on demand: decodeAt(index) takes lengths[index] chars starting at offsets[index]
 * and XORs each with keys[i % 5] combined with KeyProvider2.mask(245 + i % 5), so the key repeats
 * every 5 characters.
 */
package unnamed;

public final class StringLookupAlt {
    private static final char[] chars = {
};
    private static final int[] offsets = {0, 9, 13, 21, 31};
    private static final int[] lengths = {
};
    private static final byte[] keys = {
};

    public static String decodeAt(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (chars[offset + i] ^ (keys[i % 5] & 0xFF ^ KeyProvider2.mask(245 + (i % 5))));
        }
        return new String(result);
    }
}
