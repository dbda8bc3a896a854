package unnamed;

public final class XorStringTableA6 {
   private static final char[] chars = new char[]{};
   private static final int[] offsets = new int[]{0, 11, 21, 35, 42};
   private static final int[] lengths = new int[]{};
   private static final byte[] key = new byte[]{};

   // Decodes the entry at the given index by XOR with the key bytes.
   public static String get(int index) {
      int offset = offsets[index];
      int length = lengths[index];
      char[] result = new char[length];

      for(int i = 0; i < length; ++i) {
         result[i] = (char)(chars[offset + i] ^ (key[i % 4] & 255 ^ KeyProvider2.keyAt(195 + (i % 4))));
      }

      return new String(result);
   }
}
