package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.CRC32;

public final class StreamEncoding
{
	// 7 bits per byte, high bit set on every byte but the last
	public static void writeVarint(OutputStream stream, long value) throws IOException
	{
		while (value >= 128) {
			stream.write( (byte)((value & 0x7FL) | 0x80L) );
			value >>>= 7;
		}
		stream.write((byte) value);
	}

	// CRC32 of the bytes, written little-endian
	public static void writeCrc32(OutputStream stream, byte[] bytes) throws IOException
	{
		CRC32 crc32 = new CRC32();
		crc32.update(bytes);
		long c = crc32.getValue();
		for (int i = 0; i < 4; ++i) {
			stream.write((byte) (c >>> (i * 8)));
		}
	}

}
