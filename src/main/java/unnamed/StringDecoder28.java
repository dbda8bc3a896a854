/*
 * Produces the string at an index by XOR-ing each stored character with a key byte that repeats
 * every 6 positions, combined with a value from KeyProvider2. The index selects both the start and
 * the length.
 */
package unnamed;

public final class StringDecoder28 {
    private static final char[] charData = {};
    private static final int[] offsets = {0, 8, 17, 22, 33};
    private static final int[] lengths = {};
    private static final byte[] keys = {};

    public static String decode(int i) {
       int offset = offsets[i];
       int len = lengths[i];
       char[] buf = new char[len];
       for(int j = 0; j < len; j++) {
          final char c = charData[offset + j];
          final byte k = keys[j % 6];
          final int key = k & 0xFF ^ KeyProvider2.keyAt(j % 6 + 78);
          buf[j] = (char)(c ^ key);
       }
       return new String(buf);
    }
}
