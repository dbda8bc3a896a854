/*
 * Rebuilds a string on demand from a shared character table, using per-index start offsets and
 * lengths.
 */
package unnamed;

public final class StringTable33 {
  private static final char[] chars = new char[0];
  private static final int[] offsets = new int[]{0, 7, 28, 42, 49};
  private static final int[] lengths = new int[0];
  private static final byte[] keys = new byte[0];

  // Decodes the string stored at the given table index.
  public static String lookupString(int index) {
    int start = offsets[index];
    int len = lengths[index];
    char[] arr = new char[len];
    for (int i = 0; i < len; i++) {
      char c = chars[start + i];
      byte key = keys[i % 6];
      // Each character is XORed with the key byte at position i mod 6, itself XORed with
      // KeyProvider2.mask(i mod 6 + 3).
      int xor = KeyProvider2.mask(i % 6 + 3) ^ ((int) key & 0xFF);
      arr[i] = (char) (c ^ xor);
    }
    return new String(arr);
  }
}
