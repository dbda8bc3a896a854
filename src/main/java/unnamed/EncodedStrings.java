/*
 * Turns an id into a string by XOR-ing a slice of a char table with a seven-entry key and a mask
 * for each position.
 */
package unnamed;

public final class EncodedStrings {
   private static final char[] ENCODED_CHARS = {};
   private static final int[] OFFSETS = {0, 2, 21, 35, 49};
   private static final int[] LENGTHS = {};
   private static final byte[] KEY = {};

   public static String decodeString(int id) {
      int offset = OFFSETS[id];
      int length = LENGTHS[id];
      char[] decoded = new char[length];

      for(int i = 0; i < length; ++i) {
         char encodedChar = ENCODED_CHARS[offset + i];
         // The key index restarts for each string rather than running over the whole table, so at
         // i = 9 it uses KEY[2] and keyMask(52).
         byte keyChar = KEY[i % 7];
         int decodedChar = keyChar & 255;
         int mask = BitUtil.keyMask(i % 7 + 50);
         decoded[i] = (char)(encodedChar ^ decodedChar ^ mask);
      }

      return new String(decoded);
   }
}
