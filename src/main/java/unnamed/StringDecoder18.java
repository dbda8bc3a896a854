/*
 * Rebuilds string number index from the chars table. Each character is XORed with a key byte
 * chosen by position mod 8, and that key byte is combined with KeyProvider2.keyAt at 182 plus the
 * same position.
 */
package unnamed;

public final class StringDecoder18 {
  private static final char[] chars = new char[] {
  };
  private static final int[] offsets = new int[] {0, 18, 26, 27, 34};
  private static final int[] lengths = new int[] {
  };
  private static final byte[] key = new byte[] {
  };

  public static String decode(int index) {
    final int offset = offsets[index];
    final int len = lengths[index];
    char[] res = new char[len];
    for (int i = 0; i < len; i++) {
      final int k = i % 8;
      res[i] = (char) (chars[offset + i] ^ (key[k] & 0xff ^ KeyProvider2.keyAt(k + 182)));
    }
    return new String(res);
  }
}
