/*
 * Decodes stored strings by index: each character of the slice starting at offsets[index] is XORed
 * with a key byte. That byte combines KeyProvider2.keyByte with the local key array, and the
 * pattern repeats every five characters.
 */
package unnamed;

public final class StringDecoder210 {

    private static final char[] data = {};
    private static final int[] offsets = {0, 10, 17, 33, 46};
    private static final int[] lengths = {};

    private static final byte[] key = {};

    // XOR-decodes the string stored at the given index
    public static String decode(int index) {
        int start = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char ch = data[start + i];
            int byteIndex = i % 5;
            // The key position cycles through 0 to 4, and KeyProvider2 is read at that position
            // offset by 206.
            int decodedIndex = KeyProvider2.keyByte(byteIndex + 206) ^ (key[byteIndex] & 0xFF);
            result[i] = (char) (ch ^ decodedIndex);
        }
        return new String(result);
    }
}
