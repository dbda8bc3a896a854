/*
 * Rebuilds a string by index: OFFSETS gives its start in CHARS and LENGTHS its length. Each char
 * is XORed with KEY[i % 6] combined with KeyProvider2.keyAt(i % 6 + 45), so the key repeats every
 * six chars.
 */
package unnamed;

// Decodes XOR-masked strings stored by index.
public final class ObfuscatedStrings3 {

	private static final char[] CHARS = {
	};

	private static final int[] OFFSETS = {
			0, 7, 24, 32, 41
	};

	private static final int[] LENGTHS = {
	};

	private static final byte[] KEY = {
	};

	public static String decode(int index) {
		int offset = OFFSETS[index];
		int length = LENGTHS[index];
		char[] result = new char[length];

		for (int i = 0; i < length; i++) {
			char encoded = CHARS[offset + i];
			int codeIndex = i % 6;
			char decodedChar =
					(char) (encoded ^ (KEY[codeIndex] & 0xFF ^ KeyProvider2.keyAt(codeIndex + 45)));
			result[i] = decodedChar;
		}

		return new String(result);
	}
}
