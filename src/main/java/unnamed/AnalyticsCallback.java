package unnamed;

/**
 * A listener of the player's analytics events, sent through its ListenerSet (Helpers2 carries each
 * call). Every event is optional to handle, as in ExoPlayer's AnalyticsListener; the listeners of
 * this program take no arguments from them.
 */
public interface AnalyticsCallback {
    /** The playback moment an event is sent for (the event's time and media period). */
    interface EventContext {
    }

    /** Video frames were dropped (AnalyticsListener event 1023). */
    default void onFramesDropped() {
    }

    /** A decoder was set up. */
    default void onDecoderInit() {
    }

    /** A decoder was set up, in the older form of the call. */
    default void onDecoderInitLegacy() {
    }

    /** The name of the decoder that was set up. */
    default void onDecoderNameReported() {
    }

    /** A codec failed. */
    default void onCodecError() {
    }

    /** A load started, completed, was cancelled or failed. */
    default void onLoadEvent() {
    }

    /** An event with only its moment. */
    default void onEvent() {
    }
}
