/*
 * Holds packed character data, per-entry start offsets and lengths, and a key, and rebuilds an
 * entry's characters by XOR each time decodeString is called.
 */
package unnamed;

public final class StringDecoder39 {
    private static final char[] chars;
    private static final int[] offsets;
    private static final int[] lengths;
    private static final byte[] key;

    static {
        chars = new char[]{};
        offsets = new int[]{0, 6, 13, 18, 21};
        lengths = new int[]{};
        key = new byte[]{};
    }

    // XOR-decodes the packed entry at the given index
    public static String decodeString(int index) {
        int offset = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            // The mask repeats every five characters: key byte i % 5, taken unsigned, XORed with
            // KeyProvider2.scramble(99 + i % 5).
            result[i] = (char) (chars[offset + i] ^
                    ((key[i % 5] & 0xFF) ^ KeyProvider2.scramble(99 + (i % 5))));
        }
        return new String(result);
    }
}
