package unnamed;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class SessionEventRunnable implements Runnable {
    public final VideoRendererEventListener.EventDispatcher owner;

    public SessionEventRunnable(VideoRendererEventListener.EventDispatcher handlerDispatcher, String name, long startValue, long endValue) {
        this.owner = handlerDispatcher;
        this.name = name;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final void run() {
        // The video decoder came up: its name, when it was ready and how long it took.
        this.owner.decoderInitialized(this.name, this.startValue, this.endValue);
    }

    public final String name;
    public final long startValue;
    public final long endValue;
}
