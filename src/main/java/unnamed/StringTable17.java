/*
 * Rebuilds the string at a given index from a character table: it reads lengths[index] characters
 * starting at offsets[index] and XORs each with the key byte at position i mod 4, combined with
 * KeyStream.byteAt of that position plus 40.
 */
package unnamed;

public final class StringTable17 {
    // Encoded character data
    private static final char[] encodedChars = {};
    
    // XOR key for decoding
    private static final byte[] xorKey = {};
    
    // String offsets
    private static final int[] offsets = {
        0,4,9,14,22
    };
    
    // String lengths
    private static final int[] lengths = {};
    
    public static String decodeString(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        
        for (int i = 0; i < length; i++) {
            char encoded = encodedChars[offset + i];
            int keyIndex = i % 4;
            result[i] = (char)(encoded ^ (xorKey[keyIndex] & 0xff ^ KeyStream.byteAt(keyIndex + 40)));
        }
        
        return new String(result);
    }
}
