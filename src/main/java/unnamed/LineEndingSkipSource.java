/*
 * Forwarding source that stages bytes from the wrapped source in its own buffer and scans them for
 * LINE_MARKER. On each match it passes the bytes through four past the match start to the sink,
 * and may then rewrite the next three bytes. ensureBuffered tops up the buffer, and read repeats
 * the scan until no marker remains, then drains up to maxLen.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;

public final class LineEndingSkipSource extends ForwardingSource {
    public static final ByteString LINE_MARKER = ByteString.decodeHex("");
    public final Buffer buffer = new Buffer();

    public LineEndingSkipSource(BufferedSource2 source) {
        super(source);
    }

    /**
     * Returns true when at least size bytes are staged. Otherwise it asks for the shortfall and
     * succeeds only if exactly that many arrive: with 2 of 5 staged, it must read 3.
     */
    public final boolean ensureBuffered(long size) throws IOException {
        Buffer buffer = this.buffer;
        long buffered = buffer.size();
        if (buffered >= size) {
            return true;
        }
        long bytesRead = size - buffered;
        long read = super.read(buffer, bytesRead);
        return read == bytesRead;
    }

    @Override // unnamed.ForwardingSource
    public final long read(Buffer sink, long maxLen) throws IOException {
        ensureBuffered(maxLen);
        Buffer buffer = this.buffer;
        if (buffer.size() != 0L) {
            long bytesRead = 0L;
            while (true) {
                long index = -1L;
                ByteString marker;
                // A first-byte hit counts only if the whole marker can be buffered and matches at
                // that index. Otherwise the search resumes one byte later.
                do {
                    marker = LINE_MARKER;
                    byte first = marker.getByte(0);
                    index = this.buffer.indexOf(first, index + 1L, Long.MAX_VALUE);
                } while (index != -1L && (!ensureBuffered(marker.size()) || !buffer.rangeEquals(index, marker)));

                // With no marker left, up to the rest of maxLen is copied, and -1 is returned only
                // if this call copied nothing.
                if (index == -1L) {
                    if (bytesRead < maxLen) {
                        long read = buffer.read(sink, maxLen - bytesRead);
                        bytesRead += read < 0L ? 0L : read;
                    }
                    if (bytesRead == 0L) {
                        return -1L;
                    }
                    return bytesRead;
                }

                long bytesWritten = buffer.read(sink, index + 4L);
                if (bytesWritten < 0L) {
                    bytesWritten = 0L;
                }
                bytesRead += bytesWritten;

                // After each marker, a record with a zero fifth byte and a value below 2 in bytes 1-2 is rewritten.
                if (ensureBuffered(5L) && buffer.getByte(4L) == 0) {
                    // Bytes 1 and 2 form a little-endian value. Byte 1 = 1 and byte 2 = 0 give 1,
                    // so the staged three bytes leave as byte 0, then 10, then 0.
                    int high = (buffer.getByte(2L) & 0xff) << 8;
                    if ((buffer.getByte(1L) & 0xff | high) < 2) {
                        sink.writeByte(buffer.getByte(0L));
                        sink.writeByte(10);
                        sink.writeByte(0);
                        buffer.skip(3L);
                    }
                }
            }
        }
        // With an empty buffer, a zero-length request returns 0 and any other request returns -1.
        if (maxLen == 0L) {
            return 0L;
        }
        return -1L;
    }
}
