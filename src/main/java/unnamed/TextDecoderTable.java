/*
 * decode(key) takes lengths[key] chars starting at chars[offsets[key]]. It XORs each char with one
 * byte of a four-byte repeating key and with a KeyProvider2 value from positions 211 to 214.
 */
package unnamed;

public final class TextDecoderTable {

    private static final char[] chars = new char[]{};
    private static final int[] offsets = new int[]{
            0, 5, 12, 23, 36
    };
    /**
     * Each length reaches exactly the next offset (0 + 5 = 5, 5 + 7 = 12, and so on), so key 2
     * reads chars 12 to 22 and key 4 reads chars 36 to 61.
     */
    private static final int[] lengths = new int[]{
            5, 7, 11, 13, 26
    };
    private static final byte[] keys = new byte[]{};

    public static String decode(int key) {
        int offset = offsets[key];
        int length = lengths[key];
        char[] out = new char[length];

        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            int k = keys[i % 4];
            // The key byte and the provider position both cycle every four chars, so i = 5 uses
            // keys[1] and keyAt(212).
            out[i] = (char) (c ^ (k & 0xff) ^ KeyProvider2.keyAt(211 + (i % 4)));
        }

        return new String(out);
    }
}
