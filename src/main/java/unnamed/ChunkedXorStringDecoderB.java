/*
 * Decodes string number index by taking LENGTHS[index] chars from ENCODED_CHARS starting at
 * OFFSETS[index], XORing each with a KEY byte that is itself XORed with a KeyProvider2 value.
 */
package unnamed;

public final class ChunkedXorStringDecoderB {
    private static final char[] ENCODED_CHARS = {};
    private static final int[] OFFSETS = { 0, 3, 11, 26, 31 };
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String decodeString(int index) {
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key repeats every five chars; for example, i = 5 uses KEY[0] and KeyProvider2
            // position 39 again.
            int keyIndex = i % 5;
            chars[i] = (char) (ENCODED_CHARS[offset + i] ^ (KEY[keyIndex] & 0xff ^ KeyProvider2.keyAt(keyIndex + 39)));
        }
        return new String(chars);
    }
}
