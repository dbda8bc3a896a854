package unnamed;

/**
 * Decodes the obfuscated strings stored in this class by index.
 * Each character is XOR-ed with a key byte and a value derived from 76 plus the key position.
 */
public final class KeyFactoryStrings {
  private static final char[] data = {};

  private static final int[] offsets = {
    0, 13, 28, 40, 43
  };

  private static final int[] lengths = {};

  private static final byte[] xorKey = {};

  public static String decode(int index) {
    int offset = offsets[index];
    int length = lengths[index];
    char[] result = new char[length];
    for (int i = 0; i < length; i++) {
      int keyIndex = i % 5;
      int shiftValue = BitUtil.mix(76 + keyIndex);
      int keyByte = xorKey[keyIndex] & 0xFF;
      char encoded = data[offset + i];
      result[i] = (char) (encoded ^ keyByte ^ shiftValue);
    }
    return new String(result);
  }
}
