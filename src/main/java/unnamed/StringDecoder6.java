/*
 * Rebuilds a string from a slice of encodedChars, where indices gives the slice start and lengths
 * its size. Each character is XORed with a key byte chosen by its position modulo 4, mixed with a
 * byte from KeyProvider2.
 */
package unnamed;

public final class StringDecoder6 {
    private static final char[] encodedChars = {};
    private static final int[] indices = {0, 10, 17, 42, 49};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};

    public static String decode(int index) {
        int start = StringDecoder6.indices[index];
        int length = StringDecoder6.lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[start + i];
            int keyIndex = i % 4;
            // XOR with a rotating key built from keyBytes and KeyProvider2
            chars[i] = (char) (encoded ^ (StringDecoder6.keyBytes[keyIndex] & 0xff ^ KeyProvider2.keyByte(keyIndex + 29)));
        }

        return new String(chars);
    }
}
