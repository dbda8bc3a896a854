/*
 * Rebuilds a string for an index: it takes an offset and length from parallel tables, then XORs
 * each stored char with a repeating seven-byte key mixed with bytes from KeyProvider2.
 */
package unnamed;

public final class StringDecoder26 {
	private static final char[] chars={};
	private static final int[] offsets={0,3,14,17,28};
	private static final int[] lengths={};
	private static final byte[] key={};

	public static String decode(int index) {
		int offset = offsets[index];
		int length = lengths[index];
		char[] result = new char[length];
		for(int i = 0; i < length; i++) {
			result[i] = (char) (chars[offset + i] ^ ((key[i % 7] & 0xFF) ^ KeyProvider2.keyByte(i % 7 + 197)));
		}
		return new String(result);
	}
}
