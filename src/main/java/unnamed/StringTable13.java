package unnamed;

public final class StringTable13 {

  private static final char[] chars;
  private static final int[] offsets;
  private static final int[] lengths;
  private static final byte[] keys;

  /* Decodes the string at the given index: each char is XORed with a key byte
   * and a value derived from its position. */
  public static String getString(final int key) {
    final int offset = offsets[key];
    final int length = lengths[key];
    char[] chars = new char[length];

    for (int j = 0; j < length; ++j) {
      int item = StringTable13.chars[offset + j];
      final int keyIndex = j % 6;
      final byte keyByte = StringTable13.keys[keyIndex];
      final int element = KeyTable.valueAt(keyIndex + 150);
      chars[j] = (char) (item ^ (keyByte & 0xFF ^ element));
    }

    return new String(chars);
  }

  static {
    chars = new char[]{
    };
    offsets = new int[]{0, 3, 20, 26, 44};
    lengths = new int[]{
    };
    keys = new byte[]{
    };
  }
}
