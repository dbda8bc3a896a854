/*
 * Abstract InputStream wrapper that keeps an inner stream and a length. release acts only when the
 * inner stream is an IndefiniteLengthStream: it marks that stream released and then frees its
 * resources. For any other stream, release does nothing.
 */
package unnamed;

import java.io.InputStream;

public abstract class ReleasableInputStream extends InputStream {
    public final InputStream is;
    public final int length;

    public final void release() {
        InputStream inputStream = this.is;
        if (inputStream instanceof IndefiniteLengthStream) {
            IndefiniteLengthStream releasable = (IndefiniteLengthStream) inputStream;
            releasable.released = true;
            releasable.releaseResources();
        }
    }

    public ReleasableInputStream(InputStream inputStream, int i) {
        this.is = inputStream;
        this.length = i;
    }
}
