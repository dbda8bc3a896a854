/*
 * decode(index) takes lengths[index] chars starting at chars[offsets[index]]. It XORs each char
 * with one byte of an eight-byte repeating key and with a KeyProvider2 value from positions 200 to
 * 207.
 */
package unnamed;

public final class StringPool7 {

    private static final char[] chars = new char[] {};
    private static final int[] offsets = new int[] {
        0, 4, 25, 56, 71
    };
    private static final int[] lengths = new int[] {};
    private static final byte[] keys = new byte[] {};

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        // This local array shadows the static chars field, which is why the source is read below
        // as StringPool7.chars.
        char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            char c = StringPool7.chars[offset + i];
            int k = keys[i % 8];
            // Both the key byte and the provider position cycle every eight chars, so i = 9 uses
            // keys[1] and keyAt(201).
            chars[i] = (char) (c ^ (k & 0xff) ^ KeyProvider2.keyAt(200 + (i % 8)));
        }

        return new String(chars);
    }
}
