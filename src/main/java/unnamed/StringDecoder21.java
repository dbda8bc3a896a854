/*
 * Rebuilds one of five strings from a shared character table. Each index picks a start offset and
 * a length. Each character is XORed with a key byte, cycled every eight positions, combined with a
 * value from KeyProvider2. The result therefore depends on what KeyProvider2 returns at call time.
 */
package unnamed;

public final class StringDecoder21 {
    private static final char[] chars = {'t', '\u00b8', '\u00a8', 'A', '\u00ac', '%', '\u00ad', 'm', ')', '\u00a2',
            '\u00a6', 'T', '\u00e5', 't', '\u00b8', '\u00a8', 'A', '\u00ed', '.', '\u00aa', 'w', '*', '\u00b9',
            '\u00fa', 'M', 'h', '\u00bd', '\u00ab', 'N', '\u00ed', '$', '\u00b3', 'm', 'm', '\u00fa', '\u00ba', 'W',
            'c', '\u00a6', '\u00ac', ']', '\u00ef', '+', '\u00b0', 'd', 'l', '\u00a0', '\u00fb', 'j', '\u00bb',
            '\u00e9', '[', '\u00e0', '3', '\u00bc', 'd', 'k', '\u00a6', '\u00a0', ']', '\u00f2', '}', '\u00f9'};
    // placeholder key
    private static final byte[] keys = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
    private static final int[] lengths = new int[]{13, 12, 12, 11, 15};
    private static final int[] offsets = new int[]{0, 13, 25, 37, 48};

    public static String decode(int n) {
        // Indexes outside 0 to 4 throw ArrayIndexOutOfBoundsException.
        int n2 = offsets[n];
        int n3 = lengths[n];
        char[] result = new char[n3];
        for (int i = 0; i < n3; i++) {
            char c = chars[n2 + i];
            int n4 = i % 8;
            result[i] = (char) (c ^ (keys[n4] & 0xff ^ KeyProvider2.keyAt(n4 + 24)));
        }
        return new String(result);
    }
}
