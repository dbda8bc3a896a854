/*
 * Rebuilds string number msgId from a shared char table: its characters start at offsets[msgId]
 * and run for lengths[msgId], and each one is XORed with the low byte of keys[i % 5] XOR
 * BitUtil.mix(i + 190).
 */
package unnamed;

public final class StringDecoder27 {
    public static final String decodeString(int msgId) {
        int iOffsets = offsets[msgId];
        int iLength = lengths[msgId];
        char[] cArr = new char[iLength];
        for (int i = 0; i < iLength; i++) {
            cArr[i] = (char) (chars[iOffsets + i] ^ (keys[i % 5] & 255 ^ BitUtil.mix(i + 190)));
        }
        return new String(cArr);
    }

    private static final char[] chars = new char[0];
    private static final int[] offsets = {0, 12, 18, 28, 48};
    private static final int[] lengths = new int[0];
    private static final byte[] keys = new byte[0];
}
