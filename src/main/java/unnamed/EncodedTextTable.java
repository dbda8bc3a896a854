/*
 * decode(key) takes lengths[key] chars starting at chars[offsets[key]]. It XORs each char with one
 * byte of a six-byte repeating key and with a KeyProvider2 value from positions 134 to 139.
 */
package unnamed;

public final class EncodedTextTable {

    private static final char[] chars = new char[]{};
    private static final int[] offsets = new int[]{
            0, 15, 18, 24, 30
    };
    private static final int[] lengths = new int[]{};
    private static final byte[] keys = new byte[]{};

    public static String decode(int key) {
        int offset = offsets[key];
        int length = lengths[key];
        char[] out = new char[length];

        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            int k = keys[i % 6];
            // The key byte and the provider position both cycle every six chars, so i = 7 uses
            // keys[1] and keyAt(135).
            out[i] = (char) (c ^ (k & 0xff) ^ KeyProvider2.keyAt(134 + (i % 6)));
        }

        return new String(out);
    }
}
