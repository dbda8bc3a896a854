package com.google.android.exoplayer2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Door to ExoPlayerImpl's private handling of a playback info update from its internal player
 * (the library's own task, posted to the application thread), for the app's merged task
 * unnamed.ActionRunnable4 case 2. The served version has no public member doing this, so the
 * private handlePlaybackInfo is reached by reflection.
 */
public final class ExoPlayerImplBridge {
    private ExoPlayerImplBridge() {
    }

    public static void handlePlaybackInfo(Object player, Object playbackInfoUpdate) {
        try {
            Method method = ExoPlayerImpl.class.getDeclaredMethod("handlePlaybackInfo", ExoPlayerImplInternal.PlaybackInfoUpdate.class);
            method.setAccessible(true);
            method.invoke(player, playbackInfoUpdate);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
