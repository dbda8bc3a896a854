/*
 * Rebuilds a string by index: OFFSETS gives its start in CHARS and LENGTHS its length. Each char
 * is XORed with KEY[i % 8] combined with KeyProvider2.keyAt(i % 8 + 162), so the key repeats every
 * eight chars.
 */
package unnamed;

// Decodes XOR-masked strings stored by index.
public final class ObfuscatedStringsBeta {

	private static final char[] CHARS = {
	};

	private static final int[] OFFSETS = {
			0, 5, 12, 19, 30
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
			int codeIndex = i % 8;
			char decodedChar =
					(char) (encoded ^ (KEY[codeIndex] & 0xFF ^ KeyProvider2.keyAt(codeIndex + 162)));
			result[i] = decodedChar;
		}

		return new String(result);
	}
}
