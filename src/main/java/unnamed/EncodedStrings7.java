/*
 * Rebuilds a string by index: it takes lengths[index] characters from encodedChars, starting at
 * offsets[index], and XORs each with a key byte chosen by position modulo 8. Each key byte is
 * first mixed with BitUtil.mix of its key position plus 2.
 */
package unnamed;

public final class EncodedStrings7 {
    private static final char[] encodedChars = {};
    private static final int[] offsets = {0, 11, 13, 21, 33};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decodeString(int index) {
        // index must be valid for both offsets and lengths, or an ArrayIndexOutOfBoundsException
        // is thrown.
        int offset = offsets[index];
        int length = EncodedStrings7.lengths[index];
        char[] resultChars = new char[length];

        for (int i = 0; i < length; i++) {
            char encodedChar = encodedChars[offset + i];
            // The key repeats every 8 characters.
            int keyIndex = i % 8;
            int keyByte = key[keyIndex] & 0xFF;
            int transformedKey = keyByte ^ BitUtil.mix(keyIndex + 2);
            char decodedChar = (char) (encodedChar ^ transformedKey);
            resultChars[i] = decodedChar;
        }
        return new String(resultChars);
    }
}
