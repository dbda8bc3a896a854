/*
 * Rebuilds one string per index from shared character storage, XORing each stored char with a key
 * derived from its position. Entry index starts at offsets[index] and runs lengths[index]
 * characters.
 */
package unnamed;

public final class TextTable {
    private static final char[] chars = {
                                            
    };
    private static final int[] offsets = {
            0,
            5,
            13,
            30,
            32,
    };
    private static final int[] lengths = {
                                             
    };
    private static final byte[] keys = {
                                           
    };

    public static String getText(int index) {
        char[] obfuscated = new char[lengths[index]];
        for (int i = 0; i < obfuscated.length; i++) {
            // Keys repeat every 6 characters, and each key byte is taken as 0..255 before it is
            // XORed with BitUtil.mask. For getText(2), character 7 reads chars[20] and uses
            // keys[1] with mask(25).
            obfuscated[i] = (char) (chars[offsets[index] + i] ^ (keys[i % 6] & 0xFF ^ BitUtil.mask(i % 6 + 24)));
        }
        return new String(obfuscated);
    }
}
