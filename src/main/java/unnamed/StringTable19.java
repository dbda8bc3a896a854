/*
 * Rebuilds one string from packed character data on request: offsets and lengths locate its slice
 * of chars, and each character is XORed with a repeating key.
 */
package unnamed;

public final class StringTable19 {
	private static final char[] chars;
	private static final int[] offsets;
	private static final int[] lengths;
	private static final byte[] keys;
	
	static {
		chars = new char[] {};
		offsets = new int[] {0, 12, 15, 26, 32 };
		lengths = new int[] {};
		keys = new byte[] {};
	}

	public static String decode(int index) {
		// decode chars
		int offset = offsets[index];
		int len = lengths[index];
		char[] result = new char[len];
		for(int i = 0; i < len; i++) {
			int keyIndex = i % 4;
			// Position i uses key slot i % 4, which mixes keys with StringKeys entries 252 to 255.
			result[i] = (char) (chars[offset+i] ^ (keys[keyIndex] & 0xff ^ StringKeys.keyAt(keyIndex + 252)));
		}
		return new String(result);
	}
}
