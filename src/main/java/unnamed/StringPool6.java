/*
 * Returns the string at an index by XOR-unmasking the slice of CHARS that OFFSETS and LENGTHS
 * locate.
 */
package unnamed;

public final class StringPool6 {
    private static final char[] CHARS = {};
    private static final int[] OFFSETS = {0, 3, 15, 20, 27};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int idx) {
        int offset = OFFSETS[idx];
        int length = LENGTHS[idx];
        
        char[] result = new char[length];
        
        for (int i = 0; i < length; i++) {
            char encoded = CHARS[offset + i];
            int keyIndex = i % 4;
            // The mask repeats every four characters: position i uses KEY[i % 4] as an unsigned
            // byte XORed with KeyTable.valueAt(i % 4 + 136). For example, i = 5 uses KEY[1] and
            // KeyTable entry 137.
            result[i] = (char) (encoded ^ (KEY[keyIndex] & 0xff ^ KeyTable.valueAt(keyIndex + 136)));
        }
        
        return new String(result);
    }
}
