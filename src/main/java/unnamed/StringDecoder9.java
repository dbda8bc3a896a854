/*
 * Rebuilds strings by index from packed tables: the offsets and lengths pick a slice of chars, and
 * each character is XORed with a seven-entry repeating key that is combined with BitUtil.mask.
 */
package unnamed;

public final class StringDecoder9 {
   /**
    * offsets[i] is where entry i starts in chars, and lengths[i] is how many characters entry i
    * takes.
    */
   private static final int[] offsets = {0, 3, 8, 12, 28};
   private static final int[] lengths = {};
   private static final char[] chars = {};
   private static final byte[] key = {};

   // XOR-decodes one entry of the packed string table
   public static String decode(int index) {
      int offset = offsets[index];
      int length = lengths[index];
      char[] out = new char[length];

      for(int i = 0; i < length; ++i) {
         char encoded = chars[offset + i];
         int keyIndex = i % 7;
         out[i] = (char)(encoded ^ (key[keyIndex] & 0xff ^ BitUtil.mask(keyIndex + 97)));
      }

      return new String(out);
   }
}
