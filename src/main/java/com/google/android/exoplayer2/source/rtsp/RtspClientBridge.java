package com.google.android.exoplayer2.source.rtsp;

import java.util.List;

/**
 * Public door to the library's package-private RtspMessageChannel.MessageListener, for the app's
 * merged task unnamed.ActionRunnable4 case 6 that handles an RTSP message the client received.
 * The client's handling itself is private; its listener's entry point hands the message to it on
 * the listener's handler.
 */
public final class RtspClientBridge {
    private RtspClientBridge() {
    }

    public static void onRtspMessageReceived(Object listener, List<String> message) {
        ((RtspMessageChannel.MessageListener) listener).onRtspMessageReceived(message);
    }
}
