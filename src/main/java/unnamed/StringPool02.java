package unnamed;

public final class StringPool02 {
  private static final char[] chars = {};
  private static final int[] offsets = { 0, 10, 19, 22, 29 };
  private static final int[] lengths = {};
  private static final byte[] xorKey = {};

  // Decodes the string at the given index by XOR with the key bytes and the key table.
  public static String decodeString(int index)
  {
    int start = StringPool02.offsets[index];
    int[] lengthTable = StringPool02.lengths;
    int length = lengthTable[index];
    char[] buf = new char[length];

    for(int pos = 0; pos < length; pos++) {
      char c = chars[start + pos];
      byte [] key = xorKey;
      int keyIdx = (pos % 7);
      int keyByte = (c ^ (key[keyIdx] & 0xFF));

      keyByte = (keyByte ^ KeyTable.valueAt(233 + (pos % 7)) );

      buf[pos] = (char)keyByte;
    }
    return new String(buf);
  }
}
