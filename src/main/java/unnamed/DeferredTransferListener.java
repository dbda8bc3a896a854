/*
 * Forwards each ExoPlayer transfer callback to a target TransferListener. Each of the four
 * callbacks fetches that target again through listener.getValue(), so the target is produced on
 * the first event and not when this wrapper is built.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Passes transfer events on to a listener that is made only when the first event comes.
 */
public final class DeferredTransferListener implements TransferListener {
    public final Logger5 listener;

    public DeferredTransferListener(Logger5 listener) {
        this.listener = listener;
    }

    private TransferListener target() {
        // The cast expects the held value to be a TransferListener; any other type fails with
        // ClassCastException on the first event.
        return (TransferListener) this.listener.getValue();
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        target().onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        target().onTransferEnd(source, dataSpec, isNetwork);
    }
}
