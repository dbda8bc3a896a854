/*
 * Rebuilds string number id from the chars slice that starts at offsets[id] and runs lengths[id]
 * chars, XORing each char with a key.
 */
package unnamed;

public final class StringTableTwo2 {
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 2, 74, 78, 87};

    public static String decodeString(int id) {
        int start = offsets[id];
        int length = lengths[id];
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            char encoded = chars[start + index];
            // The key cycles every 6 chars and is keys[index % 6] XOR BitUtil.keyByte(index % 6 +
            // 126).
            int keyIndex = index % 6;
            result[index] = (char) (encoded ^ (keys[keyIndex] & 0xff ^ BitUtil.keyByte(keyIndex + 126)));
        }
        return new String(result);
    }
}
