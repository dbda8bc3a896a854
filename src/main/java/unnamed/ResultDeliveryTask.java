/*
 * A Runnable that carries everything one show lookup result needs: a weakly held list, the item
 * listener, the error and success callbacks, and the channel, track and group the lookup was made
 * for.
 */
package unnamed;

import java.lang.ref.WeakReference;

/** Delivers a cached show lookup to the list on the main thread (CacheStoreAction). */
public final class ResultDeliveryTask implements Runnable {
    /**
     * Held weakly so that a pending task does not keep the list alive once nothing else refers to
     * it.
     */
    public final WeakReference listRef;
    public final AddItemAction listener;
    public final Holder2.ErrorCallback errorCallback;
    public final Holder2.SuccessCallback successCallback;
    public final Channel2 channel;
    public final MediaTrack2 track;
    public final ChannelGroup group;

    public ResultDeliveryTask(WeakReference listRef, AddItemAction listener, Holder2.ErrorCallback errorCallback, Holder2.SuccessCallback successCallback, Channel2 channel, MediaTrack2 track, ChannelGroup group) {
        this.listRef = listRef;
        this.listener = listener;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
        this.channel = channel;
        this.track = track;
        this.group = group;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("ResultDeliveryTask is lost in this copy");
    }
}
