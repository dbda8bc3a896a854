/*
 * Rebuilds the string at an index: offsets and lengths select a slice of chars, and each char is
 * XORed with a key made from keys[i % 7] XORed with KeyProvider2.keyAt(i % 7 + 105).
 */
package unnamed;

public final class StringDecoderA2 {

    private static final char[] chars = {
    };
    private static final byte[] keys = {
    };
    private static final int[] offsets = {
        0, 4, 21, 32, 45
    };
    private static final int[] lengths = {
    };

    public static String decode(int stringIndex) {
        int offset = offsets[stringIndex];
        int length = lengths[stringIndex];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            byte key = keys[i % 7];
            // Both key parts repeat every 7 characters; for i 8 the key uses keys[1] and
            // keyAt(106).
            char k = (char) (key & 0xff ^ KeyProvider2.keyAt(i % 7 + 105));
            result[i] = (char) (c ^ k);
        }
        return new String(result);
    }
}
