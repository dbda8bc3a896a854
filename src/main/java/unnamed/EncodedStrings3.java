/*
 * Rebuilds string number index from a shared char table, reading length[index] chars from
 * start[index].
 */
package unnamed;

public final class EncodedStrings3 {
    private static final char[] data = new char[0];
    private static final int[] start = {0, 28, 33, 44, 51};
    private static final int[] length = new int[0];
    private static final byte[] xor = new byte[0];

    public static String decode(int index) {
        int begin = start[index];
        int len = length[index];
        StringBuilder builder = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            // Each char is XORed with a key that repeats every four chars: char i uses xor[i % 4]
            // and scramble(i % 4 + 94).
            builder.append((char) (data[begin + i] ^ ((xor[i % 4] & 255) ^ BitUtil.scramble(i % 4 + 94))));
        }
        return builder.toString();
    }
}
