package unnamed;

public final class ConstantTextA {
    private static final char[] chars = {

    };
    private static final int[] offsets = {
            0, 7, 15, 27, 72
    };
    private static final int[] lengths = {
            7, 8, 12, 45, 78
    };

    private static final byte[] keys = {

    };

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];

        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            int keyIndex = i % 6;
            decoded[i] = (char) (chars[offset + i] ^ (keys[keyIndex] & 0xFF ^ BitUtil.mix(keyIndex + 188)));
        }

        return new String(decoded);
    }
}
