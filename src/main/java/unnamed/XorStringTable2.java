package unnamed;

public final class XorStringTable2
{
	private static final char[] chars;
	private static final int[] lengths;
	private static final byte[] keys;
	private static final int[] offsets;

	// XOR-decodes one entry of the packed character table.
	public static String decode(int n)
	{
		final int n2 = XorStringTable2.offsets[n];
		final int n3 = XorStringTable2.lengths[n];
		final char[] array = new char[n3];
		for (int i = 0; i < n3; ++i)
		{
			array[i] = (char)(XorStringTable2.chars[n2 + i] ^ (XorStringTable2.keys[i % 7] & 0xFF ^ BitUtil.mask(i % 7 + 66)));
		}
		return new String((char[])array);
	}

	static
	{
		chars = new char[]{};
		lengths = new int[]{};
		keys = new byte[]{};
		offsets = new int[]{'\0', '\u0005', '\u000f', '\u0016', '\''};
	}
}
