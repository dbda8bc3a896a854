package unnamed;

public final class StringPool1 {

    private static final int[] offsets = {0, 32, 38, 54, 57};

private static final int[] lengths = {};

private static final char[] encoded = {};

private static final byte[] keys = {};

public static String decrypt(final int index) {
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // each character is XORed with a rotating 7-byte key mixed with a derived key byte
            chars[i] = (char) (encoded[offset + i] ^ (keys[i % 7] & 0xFF ^ KeyProvider2.keyAt(187 + i % 7)));
        }
        return new String(chars);
    }

}
