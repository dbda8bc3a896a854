/*
 * Carries the parts that applying a channel's track needs: a weak reference, the list's add-item
 * listener, two track callbacks, the track and its channel, all set once in the constructor. Its
 * run reads none of them and throws IllegalStateException on every call.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Applies a channel's looked-up track to the list on the main thread (RequestCallback kind 2). */
public final class TrackApplyTask implements Runnable {
    /**
     * Held weakly, so this task does not keep the referenced object from being garbage-collected;
     * get() may return null once it has been collected.
     */
    public final WeakReference reference;
    public final AddItemAction listener;
    public final Holder2.TrackCallback trackCallback;
    public final MediaTrack2 track;
    public final Holder2.TrackListener trackListener;
    public final Channel2 channel;

    public TrackApplyTask(WeakReference reference, AddItemAction listener, Holder2.TrackCallback trackCallback, MediaTrack2 track, Holder2.TrackListener trackListener, Channel2 channel) {
        this.reference = reference;
        this.listener = listener;
        this.trackCallback = trackCallback;
        this.track = track;
        this.trackListener = trackListener;
        this.channel = channel;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("TrackApplyTask is lost in this copy");
    }
}
