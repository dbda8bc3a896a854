/*
 * Rebuilds a string by index from a shared character table, using offsets and lengths to pick its
 * slice.
 */
package unnamed;

public final class StringDecoder41 {
   private static final char[] chars = new char[]{};
   private static final int[] offsets = new int[]{0, 10, 27, 29, 44};
   private static final int[] lengths = new int[]{};
   private static final byte[] key = new byte[]{};

   public static String decode(int index) {
      int offset = offsets[index];
      int length = StringDecoder41.lengths[index];
      char[] result = new char[length];
      for (int position = 0; position < length; position++) {
         char encoded = chars[offset + position];
         byte[] key = StringDecoder41.key;
         // Key positions repeat every six characters, so characters 0 and 6 share a key byte.
         int keyIndex = position % 6;
         // The key byte is masked to 0..255 and mixed with a KeyTable byte before the XOR.
         result[position] = (char) (encoded ^ (key[keyIndex] & 0xff ^ KeyTable.keyByte(keyIndex + 81)));
      }
      return new String(result);
   }
}
