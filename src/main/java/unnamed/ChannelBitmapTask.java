package unnamed;

import android.graphics.Bitmap;

/** Hands a channel's loaded logo to the main thread (DispatchingAction2 kind 22); where it goes is lost in this copy. */
public final class ChannelBitmapTask implements Runnable {
    public final Channel2 channel;
    public final Bitmap bitmap;

    public ChannelBitmapTask(Channel2 channel, Bitmap bitmap) {
        this.channel = channel;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ChannelBitmapTask is lost in this copy");
    }
}
