package com.google.android.exoplayer2;

/**
 * Door to the fields of the player's playback info (a class of this package only), for the app's
 * merged dispatcher unnamed.SwitchedCallback, which holds copies of ExoPlayerImpl's listener
 * events.
 */
public final class PlaybackInfoBridge {
    private PlaybackInfoBridge() {
    }

    public static PlaybackParameters playbackParameters(Object playbackInfo) {
        return ((PlaybackInfo) playbackInfo).playbackParameters;
    }

    public static ExoPlaybackException playbackError(Object playbackInfo) {
        return ((PlaybackInfo) playbackInfo).playbackError;
    }
}
