package unnamed;

public final class StringPool0 {

    private static final int[] offsets = {0, 7, 17, 26, 33};

private static final int[] lengths = {};

private static final char[] encoded = {};

private static final byte[] keys = {};

public static String decrypt(final int index) {
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // each character is XORed with a rotating 8-byte key mixed with a derived key byte
            chars[i] = (char) (encoded[offset + i] ^ (keys[i % 8] & 0xFF ^ KeyProvider2.keyAt(59 + i % 8)));
        }
        return new String(chars);
    }

}
