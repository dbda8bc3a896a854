/*
 * Sample stream stub that is always ready, never reports an error and skips nothing; every read
 * sets flag 4 on the buffer and returns -4 without supplying sample data.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.FormatHolder;

public final class EmptySampleStream implements ReadableStream {
    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        buffer.setFlags(4);
        return -4;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int skipData(long positionUs) {
        return 0;
    }
}
