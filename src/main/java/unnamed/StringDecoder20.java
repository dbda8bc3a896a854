/*
 * Decodes entry i of a packed char table. offsets and lengths pick a slice, and each char is XORed
 * with a key byte chosen by its position modulo 7 and with a KeyProvider2 mask.
 */
package unnamed;

public final class StringDecoder20 {
    private static final char[] chars = new char[]{'\r', 'P', '\u00b0', '\u00b1', '\u00ab', '\u00aa', 'p', 'y', '@', '\u00f4',
            '\u00f6', '\u009c', '\u00b8', 'k', '+', 'Q', '\u00ba', '\u00b9', 'q', '\u00be', '\u00b9', '\u00aa',
            '\u00a4', '@', '\u00ab', '\u00af'};
    private static final int[] offsets = new int[]{0, 1, 8, 18, 23};
    private static final int[] lengths = new int[]{1, 7, 10, 5, 3};
    private static final byte[] keys = new byte[]{(byte) 42, (byte) -67, (byte) -63, (byte) -4, (byte) 105, (byte) -11, (byte) -12};

    /**
     * i must lie in 0 to 4, the size of offsets and lengths.
     */
    public static String decode(int i) {
        int offset = offsets[i];
        int length = lengths[i];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            char c = chars[offset + j];
            // & binds before ^, so the key byte is made unsigned first and then combined with the
            // mask.
            c ^= keys[j % 7] & 255 ^ KeyProvider2.mask(j % 7 + 249);
            result[j] = (char) (c & '\uffff');
        }
        return new String(result);
    }
}
