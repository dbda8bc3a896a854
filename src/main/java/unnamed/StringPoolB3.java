/*
 * Holds a static table of encoded strings. decode(id) takes the id's slice of encodedChars from
 * offsets and lengths, then XORs each char with a key byte and BitUtil.mix of 15 plus the cycle
 * position.
 */
package unnamed;

public final class StringPoolB3 {

    private static final char[] encodedChars = {};

    private static final int[] offsets = {0, 36, 45, 51, 62};

    private static final int[] lengths = {};

    private static final byte[] xorKey = {};

    // Decodes one entry of the XOR-obfuscated string table.
    public static String decode(int stringId) {
        // stringId must be a valid index into both offsets and lengths.
        int startOffset = offsets[stringId];
        int length = lengths[stringId];
        char[] chars = new char[length];
        for (int i = 0; i < length; ++i) {
            char charValue = encodedChars[startOffset + i];
            // The position repeats every seven chars, so char 9 uses key byte 2 and
            // BitUtil.mix(17).
            int pos = i % 7;
            chars[i] = (char) (charValue ^ (xorKey[pos] & 0xFF ^ BitUtil.mix(15 + pos)));
        }
        return new String(chars);
    }

}
