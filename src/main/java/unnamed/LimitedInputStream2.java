/*
 * Reads exactly a declared number of bytes from an underlying stream and fails if the source ends
 * early. remaining counts down from expectedLength as read, read(byte[], int, int) or readBytes
 * consume bytes, and release is called when it reaches zero. After that, every read reports end of
 * stream. readBytes uses the superclass field length, set from the limit argument, as an upper
 * bound.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream2
extends ReleasableInputStream {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public final int expectedLength;
    public int remaining;

    public LimitedInputStream2(InputStream inputStream, int expectedLength, int limit) {
        super(inputStream, limit);
        // A zero length releases at once, so the stream starts out exhausted; a negative length is
        // rejected.
        if (expectedLength <= 0) {
            if (expectedLength < 0) {
                DispatchingAction.throwIllegalArgumentMessage("negative lengths not allowed");
                throw null;
            }
            this.release();
        }
        this.expectedLength = expectedLength;
        this.remaining = expectedLength;
    }

    public final byte[] readBytes() throws IOException {
        int remaining = this.remaining;
        if (remaining == 0) {
            return EMPTY_BYTES;
        }
        int limit = this.length;
        // The whole body is read in one go only when it is smaller than the limit; otherwise an
        // out-of-bounds length is reported. With remaining 10, a limit of 10 fails while a limit
        // of 11 reads all 10 bytes.
        if (remaining < limit) {
            byte[] bytes = new byte[remaining];
            this.remaining = remaining - org.bouncycastle.util.io.Streams.readFully(this.is, bytes, 0, remaining);
            // A shortfall after readFully means the source ended before the declared length and is
            // reported as truncation.
            if (this.remaining != 0) {
                DispatchingAction.throwTruncated(this.expectedLength, this.remaining);
                return null;
            }
            this.release();
            return bytes;
        }
        DispatchingAction.throwIoException("corrupted stream - out of bounds length found: ", this.remaining, limit, " >= ");
        return null;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int value = this.is.read();
        // Getting -1 from the source while bytes are still owed means the data was truncated.
        if (value >= 0) {
            if (--this.remaining == 0) {
                this.release();
            }
            return value;
        }
        DispatchingAction.throwTruncated(this.expectedLength, this.remaining);
        return 0;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int remaining = this.remaining;
        if (remaining == 0) {
            return -1;
        }
        // Never asks the source for more than remaining, so bytes past the declared length stay
        // unread in the source.
        int toRead = Math.min(count, remaining);
        int read = this.is.read(buffer, offset, toRead);
        if (read >= 0) {
            this.remaining -= read;
            if (this.remaining == 0) {
                this.release();
            }
            return read;
        }
        DispatchingAction.throwTruncated(this.expectedLength, this.remaining);
        return 0;
    }
}
