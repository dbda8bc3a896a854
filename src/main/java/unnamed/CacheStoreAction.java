/*
 * Runs as the success continuation of a media-track lookup for one channel. It stores the
 * MediaTrack2 result in the shared Holder2.cache under the channel id, stamped with the
 * clock-adjusted time. It then posts a ResultDeliveryTask to the main-thread Handler; the task
 * carries the listener, both callbacks, the channel group and a weak reference to the holder's
 * list view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.os.Handler;
import android.util.LruCache;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class CacheStoreAction implements Function1 {
    public final Channel2 this$0;

    public final Holder2 this$1;

    public final AddItemAction $listener;

    public final Holder2.ErrorCallback $errorCallback;

    public final Holder2.SuccessCallback $successCallback;

    public final ChannelGroup $this_withCache;

    public CacheStoreAction(Channel2 channel, Holder2 holder, AddItemAction listener, Holder2.ErrorCallback errorCallback, Holder2.SuccessCallback successCallback, ChannelGroup channelGroup) {
        this.this$0 = channel;
        this.this$1 = holder;
        this.$listener = listener;
        this.$errorCallback = errorCallback;
        this.$successCallback = successCallback;
        this.$this_withCache = channelGroup;
    }

    @Override
    public final Object invoke(Object result) {
        MediaTrack2 it = (MediaTrack2) result;
        LruCache<String, Pair3<Long, MediaTrack2>> cache = Holder2.cache;
        Channel2 channel = this.this$0;
        String key = channel.id;
        Logger5 artifact2 = Clock.mainHandler;
        // The stored time is wall-clock milliseconds shifted by Clock.offset, so cache ages are
        // measured on that adjusted clock.
        Long timestamp = System.currentTimeMillis() + Clock.offset;
        cache.put(key, new Pair3(timestamp, it));
        ListWDesc list = this.this$1.list;
        // The delay is fixed at -1, so the delayMs <= 0 branch below is the one taken and the task
        // is posted with no delay.
        Integer delay = Integer.valueOf(-1);
        long delayMs = delay.longValue();
        WeakReference listRef = null;
        // Only a WeakReference to the list is handed on, so the queued task does not keep the view
        // reachable; when the holder has no list, the task gets null.
        if(list != null) {
            WeakReference newRef = new WeakReference<ListWDesc>(list);
            listRef = newRef;
        }

        ResultDeliveryTask task = new ResultDeliveryTask(listRef, $listener, $errorCallback, $successCallback, channel, it, $this_withCache);
        Runnable runnable = (Runnable) task;
        if (delayMs <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, delayMs);
        }
        return Unit.INSTANCE;
    }
}
