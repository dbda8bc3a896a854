/*
 * decryptString(i) rebuilds a string of lengths[i] chars from encryptedChars, starting at
 * offsets[i]. Each char is XORed with a key byte mixed with BitUtil.scramble.
 */
package unnamed;

public final class StringDecryptor {

  private static final char[] encryptedChars = new char[]{};

  private static final int[] offsets = new int[]{0, 8, 17, 20, 27};

  private static final int[] lengths = new int[]{};

  private static final byte[] xorKey = new byte[]{};

  public static String decryptString(int i) {
    int offset = offsets[i];
    int length = lengths[i];
    char[] decryptedChars = new char[length];
    for (int charIndex = 0; charIndex < length; charIndex++) {
      // The key cycles every 8 chars, so char 9 uses key index 1.
      int keyIndex = charIndex % 8;
      decryptedChars[charIndex] = (char) (encryptedChars[offset + charIndex] ^ (xorKey[keyIndex] & 0xFF ^ BitUtil.scramble(keyIndex + 105)));
    }
    return new String(decryptedChars);
  }

}
