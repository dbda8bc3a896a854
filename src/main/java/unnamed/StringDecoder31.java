/*
 * Returns string entry index from a shared char table, where offsets marks the start and lengths
 * the size, undoing a per-char XOR with a key byte mixed with a value derived from the key
 * position.
 */
package unnamed;

public final class StringDecoder31 {

    private static final char[] encodedChars = {};

    private static final int[] offsets = { 0, 13, 19, 28, 35 };

    private static final int[] lengths = {};

    private static final byte[] key = {};

    // XORs the chars of one table entry with a five-byte rotating key.
    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            char c = encodedChars[offset + i];
            byte k = key[i % 5];
            result[i] = (char) (c ^ (k & 0xff ^ KeyProvider2.derive(i % 5 + 4)));
        }

        return new String(result);
    }
}
