/*
 * Rebuilds strings kept as masked chars. decode(index) takes lengths[index] chars from
 * encodedChars, starting at offsets[index]. It unmasks each char with a 6-byte repeating key from
 * keyBytes and a value from KeyProvider2.mask.
 */
package unnamed;

public final class SixByteKeyStrings {
    private static final char[] encodedChars = {};
    private static final int[] lengths = {};
    private static final byte[] keyBytes = {};
    private static final int[] offsets = {0, 6, 9, 20, 25};

    public static String decode(int index) {
        // Each index selects a slice; with offsets 0, 6, 9, 20, 25, index 3 starts reading at
        // position 20.
        int offset = offsets[index];
        int length = lengths[index];
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            char ch = encodedChars[offset + i];
            byte[] key = keyBytes;
            // Each char is XOR-ed with a cycling key byte and a derived mask.
            int k = i % 6;
            // & binds tighter than ^, so the key byte is first widened to 0..255; for i = 8, k =
            // 2, the char is combined with keyBytes[2] and KeyProvider2.mask(27).
            chars[i] = (char) (ch ^ (key[k] & 0xFF ^ KeyProvider2.mask(k + 25)));
        }
        return new String(chars);
    }

}
