package unnamed;

public final class XorStringTable
{
	private static final char[] chars;
	private static final int[] lengths;
	private static final byte[] keys;
	private static final int[] offsets;

	// XOR-decodes one entry of the packed character table.
	public static String decode(int n)
	{
		final int n2 = XorStringTable.offsets[n];
		final int n3 = XorStringTable.lengths[n];
		final char[] array = new char[n3];
		for (int i = 0; i < n3; ++i)
		{
			array[i] = (char)(XorStringTable.chars[n2 + i] ^ (XorStringTable.keys[i % 7] & 0xFF ^ BitUtil.mask(i % 7 + 11)));
		}
		return new String(array);
	}

	static
	{
		chars = new char[]{};
		lengths = new int[]{};
		keys = new byte[]{};
		offsets = new int[]{'\0', '\u0006', '\u0010', '\u0019', ' '};
	}
}
