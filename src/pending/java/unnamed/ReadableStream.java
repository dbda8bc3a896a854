package unnamed;

import java.io.IOException;

public interface ReadableStream {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int readFlags);

    int skipData(long positionUs);
}
