/*
 * Rebuilds a string by id. OFFSETS and LENGTHS locate its chars in DATA, and each char is XORed
 * with a KEY byte combined with a KeyProvider2.mask value.
 */
package unnamed;

public final class StringDecoder2 {
    private static final char[] DATA = {};
    private static final int[] OFFSETS = {0, 5, 10, 17, 30};
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decode(int id) {
        // The same id indexes both tables, so their entries must be in the same order.
        int offset = OFFSETS[id];
        int length = LENGTHS[id];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = DATA[offset + i];
            // the key repeats every 5 chars and is mixed with a derived mask
            int keyIndex = i % 5;
            result[i] = (char) (c ^ (KEY[keyIndex] & 0xFF ^ KeyProvider2.mask(keyIndex + 37)));
        }
        return new String(result);
    }
}
