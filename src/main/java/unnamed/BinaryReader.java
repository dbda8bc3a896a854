/*
 * Static helpers for binary input: a two-byte header check, a variable-length integer reader and a
 * CRC32 comparison, each working on caller-supplied buffers or streams.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;

public final class BinaryReader {
    /**
     * Needs a zero byte at offset followed by a byte whose unsigned value is below 16; otherwise
     * it throws ResourceException.
     */
    public static ParsedEntry parseEntry(int offset, byte[] buffer) throws ResourceException {
        if (buffer[offset] == 0) {
            byte value = buffer[offset + 1];
            if ((value & 255) < 16) {
                ParsedEntry entry = new ParsedEntry();
                entry.value = value;
                return entry;
            }
        }
        throw new ResourceException();
    }

    /**
     * Little-endian base-128: the low seven bits of each byte are added in order, and the high bit
     * means another byte follows. For example, 0xAC 0x02 gives 44 | (2 << 7) = 300. More than nine
     * bytes, or a zero continuation byte, throws CorruptDataException.
     */
    public static long readVarint(InputStream stream) throws IOException {
        int r = stream.read();
        if (r == -1) {
            Strings2.throwEof();
            return 0;
        }
        long value = (r & 127);
        int i = 0;
        while ((r & 128) != 0) {
            i++;
            if (i >= 9) {
                throw new CorruptDataException();
            }
            r = stream.read();
            if (r == -1) {
                Strings2.throwEof();
                return 0;
            }
            if (r == 0) {
                throw new CorruptDataException();
            }
            value |= ((long) (r & 127)) << (i * 7);
        }
        return value;
    }

    /**
     * Compares the CRC32 of buffer[start, start+len) with four stored bytes, least significant
     * byte first, and returns false at the first mismatch.
     */
    public static boolean verifyCrc32(int start, int len, byte[] buffer, int checksumOffset) {
        CRC32 crc = new CRC32();
        crc.update(buffer, start, len);
        long checksum = crc.getValue();
        for (int i = 0; i < 4; i++) {
            if (((byte) (checksum >>> (i * 8))) != buffer[checksumOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
