/*
 * decode(index) builds a string from the encodedChars slice that starts at offsets[index] and runs
 * for lengths[index] chars. Each char is XORed with the unsigned key byte at i % 8, combined with
 * KeyStream.valueAt(keyIndex + 2), so the key pattern repeats every 8 chars.
 */
package unnamed;

public final class XorStringDecoder {

    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 4, 28, 34, 40};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            int keyIndex = i % 8;
            result[i] = (char) (encoded ^ (keyBytes[keyIndex] & 0xff ^ KeyStream.valueAt(keyIndex + 2)));
        }
        return new String(result);
    }
}
