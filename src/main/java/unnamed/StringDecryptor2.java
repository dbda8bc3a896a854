/*
 * Rebuilds string number index from a shared char table. For lengths[index] chars, each char at
 * offsets[index]+i is XORed with key byte i mod 6 and with BitUtil.derive(78 + i mod 6).
 */
package unnamed;

final public class StringDecryptor2 {
	
	private static final char[] chars = new char[] {};
	
	private static final int[] offsets = new int[] {
			0, 9, 16, 48, 52
	};
	
	private static final int[] lengths = new int[] {};
	
	private static final byte[] key = new byte[] {};
	
	public static String decrypt(int index) {
		var result = new char[lengths[index]];
		for (int i = 0; i < result.length; ++i) {
			result[i] = (char) (chars[offsets[index] + i] ^ (key[i % 6] & 0xff) ^ BitUtil.derive(78 + (i % 6)));
		}
		return new String(result);
	}
}
