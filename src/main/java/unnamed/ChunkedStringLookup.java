/*
 * Rebuilds a string by index: offsets and lengths pick a slice of chars, and each char is XORed
 * with a six-entry repeating key byte and a KeyProvider2.keyAt value.
 */
package unnamed;

public final class ChunkedStringLookup {
   private static final char[] chars = new char[0];
   private static final int[] offsets = new int[]{0, 4, 19, 24, 26};
   private static final int[] lengths = new int[0];
   private static final byte[] keyBytes = new byte[0];

   public static String lookup(int index) {
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for (int i = 0; i < length; i++) {
         char encoded = chars[offset + i];
         byte keyByte = keyBytes[i % 6];
         // Key positions run from 151 to 156 as i % 6 cycles from 0 to 5.
         int keyValue = KeyProvider2.keyAt(i % 6 + 151);
         // The & binds tighter than ^, so only the key byte is masked to 0–255 before the XOR.
         char decoded = (char)(encoded ^ (keyValue ^ keyByte & 0xFF));
         result[i] = decoded;
      }

      return new String(result);
   }
}
