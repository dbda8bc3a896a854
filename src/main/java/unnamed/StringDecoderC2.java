/*
 * Rebuilds the string at an index: offsets and lengths select a slice of chars, and each char is
 * XORed with a key made from keys[i % 4] XORed with KeyProvider2.keyAt(i % 4 + 220).
 */
package unnamed;

public final class StringDecoderC2 {

    private static final char[] chars = {
    };
    private static final byte[] keys = {
    };
    private static final int[] offsets = {
        0, 17, 21, 30, 44
    };
    private static final int[] lengths = {
    };

    public static String decode(int stringIndex) {
        int offset = offsets[stringIndex];
        int length = lengths[stringIndex];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char c = chars[offset + i];
            byte key = keys[i % 4];
            // Both key parts repeat every 4 characters; for i 6 the key uses keys[2] and
            // keyAt(222).
            char k = (char) (key & 0xff ^ KeyProvider2.keyAt(i % 4 + 220));
            result[i] = (char) (c ^ k);
        }
        return new String(result);
    }
}
