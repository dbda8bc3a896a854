package unnamed;

public final class StringDecoder36 {

    private static final char[] chars = {};
    private static final int[] offsets = {0, 7, 18, 27, 35};
    private static final int[] lengths = {};
    private static final byte[] key = {};

    public static String decode(int index) {
        int off = offsets[index];
        int len = lengths[index];
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            int keyIndex = i % 4;
            // each char is XORed with a key byte mixed with a derived value
            buf[i] = (char) (chars[off + i] ^ (key[keyIndex] & 255 ^ KeySchedule.valueAt(keyIndex + 10)));
        }
        return new String(buf);
    }
}
