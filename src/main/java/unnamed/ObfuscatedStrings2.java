/*
 * Rebuilds a string by index: offsets and lengths pick a slice of the char table, and each char is
 * XORed with a key byte, cycled every four positions, combined with BitUtil.mix of the key
 * position plus 18.
 */
package unnamed;

public final class ObfuscatedStrings2 {
    private static final char[] charData = {};
    private static final int[] offsets = {0, 34, 42, 59, 61};
    private static final int[] lengths = {};

    private static final byte[] keys = {};

    public static String decodeString(int index) {
        int start = offsets[index];
        int len = lengths[index];
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            char encoded = charData[start + i];
            int keyIdx = i % 4;
            int keyByte = keys[keyIdx] & 0xFF;
            int value = BitUtil.mix(keyIdx + 18);
            result[i] = (char) (encoded ^ (keyByte ^ value));
        }
        return new String(result);
    }
}
