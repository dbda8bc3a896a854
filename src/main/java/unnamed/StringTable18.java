/*
 * Returns table entries by XOR. The slice of length LENGTHS[i] starting at OFFSETS[i] is combined
 * with one KEY byte and one KeyProvider2 value for each char.
 */
package unnamed;

public final class StringTable18 {
    private static final char[] DATA = {
    };

    private static final int[] OFFSETS = {
        0, 7, 12, 15, 27
    };

    private static final int[] LENGTHS = {
    };

    private static final byte[] KEY = {
    };

    // Decodes one entry by XOR-ing its chars with the rolling key
    public static String lookup(int i) {
        int offset = OFFSETS[i];
        int length = LENGTHS[i];
        char[] result = new char[length];
        for (int j = 0; j < length; j++) {
            char c = DATA[offset + j];
            byte keyByte = KEY[j % 8];
            int part1 = keyByte & 0xFF;
            // The key position repeats every eight chars, so char 10 uses KEY[2] and keyAt(229).
            int part2 = KeyProvider2.keyAt((227 + (j % 8)));
            result[j] = (char) ((c) ^ ((part1) ^ (part2)));
        }
        return new String(result);
    }
}
