/*
 * Rebuilds string number id from the chars slice that starts at offsets[id] and runs lengths[id]
 * chars, XORing each char with a key.
 */
package unnamed;

public final class StringTable28 {
    private static final byte[] keys = {};
    private static final int[] lengths = {};
    private static final char[] chars = {};
    private static final int[] offsets = {0, 16, 22, 34, 38};

    public static String decode(int id) {
        int start = offsets[id];
        int length = lengths[id];
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            char encoded = chars[start + index];
            // The key cycles every 7 chars and is keys[index % 7] XOR BitUtil.keyByte(index % 7 +
            // 246).
            int keyIndex = index % 7;
            result[index] = (char) (encoded ^ (keys[keyIndex] & 0xff ^ BitUtil.keyByte(keyIndex + 246)));
        }
        return new String(result);
    }
}
