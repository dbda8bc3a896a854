/*
 * Decodes string number index by taking LENGTHS[index] chars from ENCODED_CHARS starting at
 * OFFSETS[index], XORing each with a KEY byte XORed with a KeyProvider2 value.
 */
package unnamed;

public final class ChunkedXorStringDecoderC {
    private static final char[] ENCODED_CHARS = {};
    private static final int[] OFFSETS = { 0, 7, 25, 30, 40 };
    private static final int[] LENGTHS = {};
    private static final byte[] KEY = {};

    public static String a(int index) {
        int offset = OFFSETS[index];
        int length = LENGTHS[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key repeats every eight chars; for example, i = 8 uses KEY[0] and KeyProvider2
            // position 161 again.
            int keyIndex = i % 8;
            chars[i] = (char) (ENCODED_CHARS[offset + i] ^ (KEY[keyIndex] & 0xff ^ KeyProvider2.keyAt(keyIndex + 161)));
        }
        return new String(chars);
    }
}
