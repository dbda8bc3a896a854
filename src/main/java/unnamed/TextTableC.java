/*
 * Rebuilds strings from a packed char table. offsets gives each entry's start and decrypted_share
 * its length, and each char is XORed with a key byte combined with BitUtil.mask of the key
 * position plus a fixed offset.
 */
package unnamed;

public final class TextTableC {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 3, 10, 16, 39};
    private static final int[] decrypted_share = {};
    private static final byte[] keys = {};

    // Decodes entry idx of the packed string table
    public static String decode(int idx) {
        int start = offsets[idx];
        int len = decrypted_share[idx];
        char[] out = new char[len];
        for (int i = 0; i < len; i++) {
            char tc = chars[start + i];
            // The key position cycles through i % 4, so chars 0 and 4 of an entry use the same key
            // byte.
            out[i] = (char) (tc ^ (keys[i % 4] & 0xff ^ BitUtil.mask(i % 4 + 95)));
        }
        return new String(out);
    }
}
