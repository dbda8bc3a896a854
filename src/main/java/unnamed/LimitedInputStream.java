/*
 * Wraps an input stream, counts every byte read or skipped, and throws LimitExceededException once
 * the running total passes the allowed number of megabytes. Before throwing, it logs through
 * HttpUtils.logger when one is set.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    public final int limitMegabytes;
    public long count;

    public LimitedInputStream(InputStream inputStream, int limitMegabytes) {
        super(inputStream);

        this.limitMegabytes = limitMegabytes;
        // Multiplying by a long avoids int overflow; for example, 5 gives 5 * 1048576 = 5242880
        // bytes.
        limitBytes = limitMegabytes * 1048576L;
    }

    public final void countBytes(int readByteCount) throws LimitExceededException {
        // End of stream (-1) and zero-length reads leave the count unchanged.
        if (readByteCount <= 0) {
            return;
        }
        count += readByteCount;
        // The test is strictly greater, so reading exactly the limit passes; when it fails, the
        // bytes have already been consumed.
        if (count > limitBytes) {
            LogCallback logger = HttpUtils.logger;
            if (logger != null) {
                logger.invoke("content too large (" + limitMegabytes + "Mb allowed)");
            }
            throw new LimitExceededException("content over the limit of " + limitMegabytes);
        }
    }

    @Override
    public final int read() throws IOException {
        int i = super.read();
        if (i >= 0) {
            countBytes(1);
        }
        return i;
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws IOException {
        int readByteCount = super.read(buffer, off, len);
        countBytes(readByteCount);
        return readByteCount;
    }

    @Override
    public final long skip(long n) throws IOException {
        long skippedBytes = super.skip(n);
        countBytes((int) skippedBytes);
        return skippedBytes;
    }

    public final long limitBytes;
}
