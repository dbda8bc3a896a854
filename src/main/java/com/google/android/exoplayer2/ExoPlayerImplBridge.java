package com.google.android.exoplayer2;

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
            unnamed.ReflectiveCall.invoke(ExoPlayerImpl.class.getDeclaredMethod("handlePlaybackInfo", ExoPlayerImplInternal.PlaybackInfoUpdate.class), player, playbackInfoUpdate);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}
