/*
 * Rebuilds strings from masked characters. Each index selects a start offset and a length in a
 * shared char table. Every character is XORed with a key byte that repeats every eight positions
 * and with a KeyProvider2 value at that key position plus 81.
 */
package unnamed;

public final class StringDecoder24
{
    private static final char[] chars = { };
    private static final int[] offsets = { 0, 6, 20, 29, 34 };
    private static final int[] lengths = { };
    private static final byte[] keys = { };

    public static String decode(final int index) {
        final int offset = offsets[index];
        final int length = lengths[index];
        final char[] value = new char[length];
        for (int i = 0; i < length; ++i) {
            final char c = chars[offset + i];
            final byte[] bytes = keys;
            final int keyIndex = i % 8;
            value[i] = (char)(c ^ (bytes[keyIndex] & 0xFF) ^ KeyProvider2.keyAt(keyIndex + 81));
        }
        return new String(value);
    }
}
