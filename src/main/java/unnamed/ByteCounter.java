/*
 * A DecoderInputBuffer subclass built with fixed constructor arguments that carries one extra
 * public long counter, which any holder may read or update.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class ByteCounter extends DecoderInputBuffer {

    public long bytesWritten;

    public ByteCounter() {
        super(1, 0);
    }
}
