/*
 * Rebuilds string number index from the static tables: it reads lengths[index] chars starting at
 * offsets[index] and XORs each with a key byte combined with a KeyProvider2 value. Both the key
 * position and the provider position repeat every six chars.
 */
package unnamed;

public final class StringDecoder37 {
    private static final char[] encodedChars;
    private static final byte[] key;
    private static final int[] offsets;
    private static final int[] lengths;

    static {
        encodedChars = new char[]{};
        key = new byte[]{};
        offsets = new int[]{
            0x00, 0x0C, 0x0F, 0x70, 0x77
        };
        lengths = new int[]{};
    }

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = encodedChars[offset + i];
            // The key position restarts at zero for each string, since it depends only on the
            // position within that string.
            int k = i % 6;
            chars[i] = (char) (ch ^ (key[k] & 0xFF ^ KeyProvider2.keyAt(k + 0xBA)));
        }
        return new String(chars);
    }
}
