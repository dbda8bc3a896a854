package unnamed;

import java.io.InputStream;

/**
 * The elements that DerObjectProvider reads from its parser's stream for the value it builds
 * (DerSequenceValue). The reading is lost in this copy with the stream parser (DerSource); it only
 * holds the stream.
 */
public final class DerInputStreamReader {
    public final InputStream stream;

    public DerInputStreamReader(InputStream stream) {
        this.stream = stream;
    }
}
