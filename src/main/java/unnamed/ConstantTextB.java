package unnamed;

public final class ConstantTextB {
    private static final char[] chars = {

    };
    private static final int[] offsets = {
            0, 13, 16, 24, 30
    };
    private static final int[] lengths = {

    };

    private static final byte[] keys = {

    };

    public static String decode(int index) {
        int offset = offsets[index];
        int length = lengths[index];

        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            int keyIndex = i % 5;
            decoded[i] = (char) (chars[offset + i] ^ (keys[keyIndex] & 0xFF ^ BitUtil.mix(keyIndex + 82)));
        }

        return new String(decoded);
    }
}
