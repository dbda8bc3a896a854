package unnamed;

import android.os.Handler;

/**
 * The video renderer's tunnelling frame-rendered state that FrameRenderedListener reports to:
 * the handler that frame times go through below API 30, and the renderer it belongs to (a frame
 * counts only while this state is the renderer's current one). Not the UI's
 * studio.daldefen.ottnavigator.ui.views.FrameState, another meaning.
 */
public final class FrameState {
    public final Handler handler;
    public final VideoCodecRenderer renderer;

    public FrameState(VideoCodecRenderer renderer, Handler handler) {
        this.renderer = renderer;
        this.handler = handler;
    }
}
