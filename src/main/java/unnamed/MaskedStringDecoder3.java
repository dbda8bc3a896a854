/*
 * Builds string number id from one shared character array: OFFSETS gives where it starts in DATA,
 * LENGTHS how many characters it has, and each character is XORed with a key byte and a
 * KeyProvider2 mask.
 */
package unnamed;

public final class MaskedStringDecoder3 {
    private static final char[] DATA = {};
    private static final int[] OFFSETS = {0, 13, 49, 65, 86};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decodeString(int id) {
        int offset = OFFSETS[id];
        int length = LENGTHS[id];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = DATA[offset + i];
            // the key repeats every 6 chars and is mixed with a derived mask
            int keyIndex = i % 6;
            // The & 0xFF keeps a negative key byte from sign-extending into the upper bits before
            // the XOR.
            result[i] = (char) (c ^ (KEY[keyIndex] & 0xFF ^ KeyProvider2.mask(keyIndex + 27)));
        }
        return new String(result);
    }
}
