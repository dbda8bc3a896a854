/*
 * Returns the string at a given index by taking a slice of a shared character table, located by
 * offsets and lengths, and undoing a per-character XOR.
 */
package unnamed;

public final class StringDecoder10 {
  private static final char[] chars =  {

  };


  private static final int[] offsets = {
          0,
          5,
          7,
          13,
          27
  };


  private static final int[] lengths = {

  };


  private static final byte[] key = {

  };

  public static String decode(int index) {
      int offset = offsets[index];
      int length = lengths[index];

      char[] result = new char[length];
      for (int i = 0; i < length; i++) {
          // The key and the mask both cycle every 8 characters, so position 9 uses the same key
          // byte and mask as position 1.
          result[i] = (char)(chars[offset + i] ^ (key[i % 8] & 0xFF) ^ BitUtil.mask(i % 8 + 174));
      }
      return new String(result);
  }

}
