/*
 * Rebuilds string idx by taking LENGTHS[idx] characters from DATA, starting at OFFSETS[idx]. Each
 * character is XORed with a KEYS byte masked to 0-255 and then with a KeyStream value; both repeat
 * every five characters.
 */
package unnamed;

public final class StringTableThree {
    private static final char[] DATA = {};

    private static final int[] OFFSETS = {0, 6, 7, 11, 18};

    private static final int[] LENGTHS = {};

    private static final byte[] KEYS = {};

    /**
     * @param idx string table index
     * @return decoded string
     */
    public static String lookup(int idx) {
        int offset = OFFSETS[idx];
        int length = LENGTHS[idx];
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            // For character 9, the key is KEYS[4] combined with KeyStream.keyAt(29).
            out[i] = (char) (DATA[offset + i] ^ (KEYS[i % 5] & 0xFF ^ KeyStream.keyAt(25 + i % 5)));
        }
        return new String(out);
    }
}
