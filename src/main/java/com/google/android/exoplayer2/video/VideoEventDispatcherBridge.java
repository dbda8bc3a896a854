package com.google.android.exoplayer2.video;

import java.lang.reflect.Method;

/**
 * Door to the video event dispatcher's posted size change (ExoPlayer 2.14.2's
 * VideoRendererEventListener.EventDispatcher: its listener hears the new video size; the
 * player's listener stores it and tells the analytics collector and every video listener), for
 * the app's merged task unnamed.ViewRunnable case 3. The dispatcher's listener and its lambda are
 * private, so the library's lambda$videoSizeChanged$5 is reached by reflection.
 */
public final class VideoEventDispatcherBridge {
    private VideoEventDispatcherBridge() {
    }

    public static void videoSizeChanged(VideoRendererEventListener.EventDispatcher dispatcher, VideoSize videoSize) {
        try {
            Method method = VideoRendererEventListener.EventDispatcher.class.getDeclaredMethod("lambda$videoSizeChanged$5", VideoSize.class);
            unnamed.ReflectiveCall.invoke(method, dispatcher, videoSize);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("VideoRendererEventListener.EventDispatcher.lambda$videoSizeChanged$5", e);
        }
    }
}
