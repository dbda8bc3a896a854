/*
 * Finishes one PixelCopy request. The callback hands the copy result, bitmap and timestamp to
 * FrameArchiver, then releases what the capture held.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;

/** Ends one frame capture: hands the copied pixels to the archiver, then frees the bitmap and thread. */
public final class FrameCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final long timestampMilli;
    public final String expectedPath;
    public final long started;
    public final HandlerThread thread;

    public FrameCopyListener(Bitmap bitmap, long timestampMilli, String expectedPath, long started, HandlerThread thread) {
        this.bitmap = bitmap;
        this.timestampMilli = timestampMilli;
        this.expectedPath = expectedPath;
        this.started = started;
        this.thread = thread;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The finally block runs even if onFrameCopied throws, so the bitmap is recycled, the
        // capturing flag is cleared and the thread is quit. The bitmap must not be used after this
        // returns.
        try {
            FrameArchiver.INSTANCE.onFrameCopied(copyResult, bitmap, timestampMilli);
        } finally {
            bitmap.recycle();
            FrameArchiver.capturing = false;
            // quitSafely lets messages already due on the thread's looper run before it stops.
            thread.quitSafely();
        }
    }
}
