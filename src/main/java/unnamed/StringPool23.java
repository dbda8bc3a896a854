/*
 * Holds an encoded string table and rebuilds an entry on demand: decode looks up the index in
 * offsets and lengths and builds a new String on each call.
 */
package unnamed;

public final class StringPool23 {
    private static final char[] chars = new char[]{};
    private static final int[] offsets = new int[]{0, 6, 15, 25, 34};
    private static final int[] lengths = new int[]{};
    private static final byte[] keys = new byte[]{};

    // XOR-decodes the pool entry at the given index
    public static String decode(int index) {
        // An index outside the table arrays throws ArrayIndexOutOfBoundsException.
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; ++i) {
            // Each char is XORed with a key byte masked to 0..255 and with a KeyTable value; both
            // cycle every 6 chars, the table part starting at position 251.
            result[i] = (char) (chars[offset + i] ^ (keys[i % 6] & 255 ^ KeyTable.valueAt(i % 6 + 251)));
        }

        return new String(result);
    }
}
