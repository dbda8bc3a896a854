/*
 * Sample stream contract: report readiness, surface an error as an IOException, read into a format
 * holder or decoder buffer under readFlags, and skip toward a position.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.FormatHolder;

import java.io.IOException;

public interface ReadableStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags);

    int skipData(long positionUs);
}
