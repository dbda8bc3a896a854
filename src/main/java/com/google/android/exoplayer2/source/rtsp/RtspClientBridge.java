package com.google.android.exoplayer2.source.rtsp;

import java.util.List;

/**
 * Public door to the library's package-private RTSP message channel, for the app's merged tasks:
 * unnamed.ActionRunnable4 case 6 handles an RTSP message the client received (the client's
 * handling itself is private; its listener's entry point hands the message to it on the listener's
 * handler), unnamed.EventDispatchRunnable case 8 sends one.
 */
public final class RtspClientBridge {
    private RtspClientBridge() {
    }

    public static void onRtspMessageReceived(Object listener, List<String> message) {
        ((RtspMessageChannel.MessageListener) listener).onRtspMessageReceived(message);
    }

    /**
     * Sends an RTSP message through the message channel's sender (unnamed.EventDispatchRunnable
     * case 8): the sender writes its bytes on its own thread and reports a failed write. The
     * sender class is private, so its send is reached by reflection.
     */
    public static void send(Object sender, List<String> message) {
        try {
            unnamed.ReflectiveCall.invoke(sender.getClass().getDeclaredMethod("send", List.class), sender, message);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Tells an RTP loadable's listener that its transport is ready (unnamed.DispatchTask4 case 3,
     * the library's own task posted by RtpDataLoadable.load): the loadable and its listener are
     * package-private, and the listener field private, so it is read by reflection.
     */
    public static void onTransportReady(Object loadable, String transport, Object rtpDataChannel) {
        try {
            java.lang.reflect.Field field = RtpDataLoadable.class.getDeclaredField("eventListener");
            field.setAccessible(true);
            ((RtpDataLoadable.EventListener) field.get(loadable)).onTransportReady(transport, (RtpDataChannel) rtpDataChannel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("RtpDataLoadable.eventListener", e);
        }
    }
}
