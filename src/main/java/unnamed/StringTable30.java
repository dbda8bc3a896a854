/*
 * Rebuilds strings from a packed char table: each char is XORed with one of four key bytes
 * combined with BitUtil.mix of its position modulo 4 plus 250.
 */
package unnamed;

public final class StringTable30 {
  private static final int[] offsets = new int[] { 0, 28, 31, 38, 41 };

  private static final int[] lengths = new int[] {  };

  private static final char[] chars = new char[] {  };

  private static final byte[] keys = new byte[] {  };

  public static String lookup(int index) {
    int offset = offsets[index];
    int length = lengths[index];
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      result[i] = (char) (chars[offset + i] ^ (keys[i % 4] & 0xFF ^ BitUtil.mix(i % 4 + 250)));
    }
    return new String(result);
  }
}
