/*
 * Rebuilds one string per index from shared character storage, XORing each stored char with a key
 * derived from its position. Entry index starts at offsets[index] and runs lengths[index]
 * characters.
 */
package unnamed;

public final class LabelTable {
    private static final char[] chars = {
                                            
    };
    private static final int[] offsets = {
            0,
            12,
            41,
            52,
            60,
    };
    private static final int[] lengths = {
                                             
    };
    private static final byte[] keys = {
                                           
    };

    public static String getText(int index) {
        char[] obfuscated = new char[lengths[index]];
        for (int i = 0; i < obfuscated.length; i++) {
            // The & binds before ^, so the key byte is first widened to 0..255 without sign
            // extension, then XORed with BitUtil.mask. Keys repeat every 7 characters: for
            // getText(1), character 8 reads chars[20] and uses keys[1] with mask(182).
            obfuscated[i] = (char) (chars[offsets[index] + i] ^ (keys[i % 7] & 0xFF ^ BitUtil.mask(i % 7 + 181)));
        }
        return new String(obfuscated);
    }
}
