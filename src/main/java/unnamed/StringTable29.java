/*
 * Rebuilds entry n of a packed character table by XOR-ing each of its characters. Entry n is
 * lengths[n] characters long, starting at offsets[n].
 */
package unnamed;

public final class StringTable29
{
    private static final char[] encodedChars = {
    };
    private static final int[] offsets = {0, 3, 7, 17, 32};
    private static final int[] lengths = {3, 4, 10, 15, 40};
    private static final byte[] key = {};

    // XOR-decodes one entry of the packed character table.
    public static String decodeString(final int n) {
        final int offset = StringTable29.offsets[n];
        final int n2 = StringTable29.lengths[n];
        final char[] array = new char[n2];
        for (int i = 0; i < n2; ++i) {
            // The key repeats every four characters, and each key byte is also combined with a
            // StringKeys value indexed from 143.
            final int keyIndex = i % 4;
            array[i] = (char)(StringTable29.encodedChars[offset + i] ^ (StringTable29.key[keyIndex] & 0xFF ^ StringKeys.valueAt(keyIndex + 143)));
        }
        return new String(array);
    }
}
