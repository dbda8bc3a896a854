/*
 * Returns table entries by index, slicing the packed chars by offset and length.
 */
package unnamed;

public final class StringTable3 {
    private static final char[] chars = {};
    private static final int[] offsets = {0, 30, 45, 60, 66};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    // XOR-decodes one entry of the table
    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];
        for (int pos = 0; pos < length; pos++) {
            // Key bytes repeat every seven positions, and each is combined with KeyProvider2.mix
            // of its position plus 80.
            int keyIndex = pos % 7;
            decoded[pos] = (char) (chars[offset + pos] ^ (key[keyIndex] & 0xff ^ KeyProvider2.mix(keyIndex + 80)));
        }
        return new String(decoded);
    }
}
