/*
 * A static pool of encoded strings, each stored as a slice of one shared char array located by
 * offsets and lengths. get decodes a slice by XORing each char with a key byte that cycles every
 * seven positions, mixed with a value from KeyProvider2.deriveKey.
 */
package unnamed;

public final class XorStringPoolAlt {
    
    private static final char[] chars = {};
    
    private static final int[] offsets = {0, 7, 18, 21, 63};
    
    private static final int[] lengths = {};
    
    private static final byte[] key = {};
    
    // Decodes the pooled string at the given index.
    public static String get(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            char encryptedChar = chars[offset + i];
            int keyIndex = i % 7;
            // For example, char 9 uses key[2] combined with deriveKey(164); this pool draws on
            // derived indices 162 to 168.
            int actualKey = (key[keyIndex] & 0xFF) ^ KeyProvider2.deriveKey(162 + keyIndex);
            result[i] = (char) (encryptedChar ^ actualKey);
        }
        return new String(result);
    }
}
