/*
 * Rebuilds string number index from a shared character array. offsets and lengths give the slice
 * for that string. Each character is XORed with a key byte, cycling every seven positions,
 * combined with the KeyTable value at that key position plus 208.
 */
package unnamed;

public final class StringDecoder4 {
    private static final char[] chars = {
        
    };

    private static final int[] offsets = {
        0, 16, 24, 37, 43,
    };

    private static final int[] lengths = {
        
    };

    private static final byte[] key = {
        
    };

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            int keyIndex = i % 7;
            result[i] = (char) (chars[offset + i] ^ (key[keyIndex] & 0xff ^ KeyTable.valueAt(keyIndex + 208)));
        }
        return new String(result);
    }
}
