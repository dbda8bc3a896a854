/*
 * Rebuilds a string from a packed char table. The id picks an offset and a length, and each char
 * is XORed with a key byte mixed with KeyProvider2.keyAt; the key index cycles every 7 chars.
 */
package unnamed;

public final class StringDecoder3 {

	private static final char[] charData = {};
	private static final int[] offsets = {0, 16, 18, 48, 58};
	private static final int[] lengths = {};
	private static final byte[] key = {};

	public static String decodeString(int id) {
		int offset = offsets[id];
		int length = lengths[id];
		char[] result = new char[length];
		for (int i = 0; i < length; i++) {
			int packedChar = charData[offset + i];
			int keyIndex = i % 7;
			int k = KeyProvider2.keyAt(keyIndex + 131) ^ (key[keyIndex] & 0xFF);
			result[i] = (char) (packedChar ^ k);
		}
		return new String(result);
	}
}
