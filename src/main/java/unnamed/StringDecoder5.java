/*
 * Rebuilds a stored string by index: each character taken from chars, starting at offsets[idx] and
 * running lengths[idx] long, is XORed with keyBytes[i % 7] and KeyProvider2.keyAt(143 + i % 7), so
 * the key pattern repeats every seven characters.
 */
package unnamed;

public final class StringDecoder5 {
   private static final char[] chars = {};
   private static final int[] offsets = {0, 6, 16, 27, 35};
   private static final int[] lengths = {};
   private static final byte[] keyBytes = {};

   // returns the stored string at the given index
   public static String decode(int idx) {
      int offset = offsets[idx];
      int len = lengths[idx];
      char[] result = new char[len];
      for (int i = 0; i < len; i++) {
         result[i] = (char) (chars[offset + i] ^ (keyBytes[i % 7] & 0xFF) ^ KeyProvider2.keyAt(i % 7 + 143));
      }
      return new String(result);
   }
}
