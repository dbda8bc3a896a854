/*
 * Gates, buffers and throttles list batches before passing them on. accept first asks the loader
 * task whether to take the batch and rejects it if the answer is false. Otherwise it appends the
 * batch to the shared buffer and, at most once every 700 ms on the offset clock, records the time
 * and hands a copy of the whole buffer to the callback. The buffer is not cleared here, so each
 * delivery carries everything gathered so far.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class CallbackBatcher implements ListFilter {
    public final Object gate;

    public final Object buffer;

    public final Object throttle;

    public final Object consumer;

    /**
     * This form stores containers of other types in the same fields, and accept casts them to the
     * loader types, so accept needs the four-argument form.
     */
    public CallbackBatcher() {
        gate = new ItemStore<>();
        buffer = new ItemStore<>();
        throttle = new SparseArray<>();
        consumer = new IdStore();
    }

    public CallbackBatcher(LoaderTask loaderTask, ArrayList list, MutableLong mutableLong, ResultCallback callback) {
        gate = loaderTask;
        buffer = list;
        throttle = mutableLong;
        consumer = callback;
    }

    @Override
    public final void onLimitChanged(int i) {
        /* no-op */
    }

    @Override
    public final boolean accept(List list) {
        ArrayList list2 = (ArrayList) buffer;
        // A false gate result drops the batch and reports rejection to the caller.
        if (!((Boolean) ((LoaderTask) gate).invoke()).booleanValue()) return false;
        list2.addAll(list);
        // Example: with the last delivery at 1000 ms, a call at 1500 ms only buffers because 500 <
        // 700, and a call at 1800 ms delivers and stores 1800.
        Logger5 logger5 = Clock.logger;
        // deliver the collected items at most once every 700 ms
        if (System.currentTimeMillis() + Clock.offset - ((MutableLong) throttle).value >= 700) {
            ((MutableLong) this.throttle).value = System.currentTimeMillis() + Clock.offset;
            ((ResultCallback) consumer).invoke(CollectionUtils.toList(list2));
        }
        // Buffered batches count as accepted even when delivery was held back by the throttle.
        return true;
    }
}
