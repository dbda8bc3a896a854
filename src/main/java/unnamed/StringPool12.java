package unnamed;

public final class StringPool12 {
  private static final char[] chars = {};
  private static final int[] offsets = { 0, 11, 20, 31, 50 };
  private static final int[] lengths = {};
  private static final byte[] xorKey = {};

  // Decodes the string at the given index by XOR with the key bytes and the key table.
  public static String decodeString(int index)
  {
    int start = StringPool12.offsets[index];
    int[] lengthTable = StringPool12.lengths;
    int length = lengthTable[index];
    char[] buf = new char[length];

    for(int pos = 0; pos < length; pos++) {
      char c = chars[start + pos];
      byte [] key = xorKey;
      int keyIdx = (pos % 8);
      int keyByte = (c ^ (key[keyIdx] & 0xFF));

      keyByte = (keyByte ^ KeyTable.valueAt(168 + (pos % 8)) );

      buf[pos] = (char)keyByte;
    }
    return new String(buf);
  }
}
