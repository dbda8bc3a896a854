/*
 * Rebuilds a string from a slice of ENCODED chosen by index, XOR-ing each character with a
 * repeating five-byte key and a BitUtil mask.
 */
package unnamed;

public final class StringDecoder22 {
   private static final char[] ENCODED = new char[0];
   private static final int[] OFFSETS = new int[]{0, 101, 122, 125, 141};
   private static final int[] LENGTHS = new int[0];
   private static final byte[] KEY = new byte[0];

   public static String decode(int idx) {
      int offset = OFFSETS[idx];
      int len = LENGTHS[idx];
      char[] result = new char[len];
      for (int i = 0; i < len; i++) {
         char c = ENCODED[offset + i];
         // The key byte and the mask argument both cycle with period 5.
         result[i] = (char)(c ^ (KEY[i % 5] & 255) ^ BitUtil.mask(235 + i % 5));
      }
      return new String(result);
   }
}
