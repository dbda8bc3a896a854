/*
 * Decodes a table string by index: offsets gives its start in encodedChars and lengths its char
 * count. Each char is XORed with a key byte, cycling every six positions, combined with
 * KeyProvider2.mask for that position.
 */
package unnamed;

public final class StringTable10 {
    private static final char[] encodedChars = new char[0];
    private static final int[] offsets = new int[]{0, 7, 28, 34, 41};
    private static final int[] lengths = new int[0];
    private static final byte[] xorKey = new byte[0];

    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] decoded = new char[length];
        int i = 0;
        while (i < length) {
            char encodedChar = encodedChars[offset + i];
            byte[] key = xorKey;
            int keyIndex = i % 6;
            // The mask input is keyIndex + 238, so it repeats on the same six-position cycle as
            // the key byte.
            decoded[i] = (char) (encodedChar ^ ((key[keyIndex] & 0xff) ^ KeyProvider2.mask(keyIndex + 238)));
            i++;
        }
        return new String(decoded);
    }
}
