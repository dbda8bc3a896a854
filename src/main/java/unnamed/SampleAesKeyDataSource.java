/*
 * Wraps the DataSource that loads a SAMPLE-AES key so that open and read failures are logged and
 * turned into an empty result instead of an IOException. State from a failed open is cleared at
 * the next open.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

// Swallows key load and read failures so that SAMPLE-AES playback can go on.
public final class SampleAesKeyDataSource implements DataSource {
    public final DataSource upstream;
    /**
     * Set by a failed open or read, and cleared at the start of every open.
     */
    public boolean keyLoadFailed;
    /**
     * Keeps the URI of a failed open so getUri can still report it.
     */
    public Uri failedKeyUri;

    public SampleAesKeyDataSource(DataSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        this.upstream.addTransferListener(listener);
    }

    @Override
    public final long open(DataSpec dataSpec) {
        try {
            // Clearing both fields first means a failure from an earlier open does not affect this
            // one.
            this.keyLoadFailed = false;
            this.failedKeyUri = null;
            return this.upstream.open(dataSpec);
        } catch (IOException e) {
            CodeValidator.logError(e, "HlsChunkSource", "the key of SAMPLE-AES could not be loaded: " + dataSpec.uri);
            this.keyLoadFailed = true;
            this.failedKeyUri = dataSpec.uri;
            // A failed open reports length 0 and leaves the read calls returning -1.
            return 0L;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        if (this.keyLoadFailed) {
            // Returns -1, end of input, without touching upstream once a failure has been seen.
            return -1;
        }
        try {
            return this.upstream.read(buffer, offset, length);
        } catch (IOException e) {
            CodeValidator.logError(e, "HlsChunkSource", "the key of SAMPLE-AES could not be read");
            this.keyLoadFailed = true;
            return -1;
        }
    }

    @Override
    public final Uri getUri() {
        Uri uri = this.failedKeyUri;
        // After a failed open the failing key URI is reported; otherwise upstream's URI.
        return uri != null ? uri : this.upstream.getUri();
    }

    @Override
    public final void close() throws IOException {
        this.upstream.close();
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }
}
