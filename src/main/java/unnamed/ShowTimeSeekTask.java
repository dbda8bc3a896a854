/*
 * Runnable that selects the page 4 day entry whose label equals the formatted long date of a time
 * taken from the key. Like the other token-guarded tasks, it does nothing if the optional view is
 * gone or detached. It also does nothing if the owner's load token has moved on since scheduling.
 * Only the selection changes, never the list.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ShowTimeSeekTask implements Runnable {
    public final WeakReference viewRef;

    public final int token;

    public final RowsPresenter owner;

    public final Object key;

    public ShowTimeSeekTask(WeakReference viewRef, int token, RowsPresenter owner, Object key) {
        this.viewRef = viewRef;
        this.token = token;
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            WeakReference viewRef = this.viewRef;
            if (viewRef != null) {
                View view = (View) viewRef.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            if (this.token == this.owner.loadToken.get()) {
                DpadListController<Object> wrapper = this.owner.pageAdapters.get(4);
                if (wrapper != null) {
                    // A MediaTrack2 key gives its start time and a Pair3 key gives its first
                    // element cast to Long. Any other key, null included, gives the current time
                    // plus Clock.offset, so a null key selects today's entry.
                    Object key = this.key;
                    long time;
                    if (key instanceof MediaTrack2) {
                        time = ((MediaTrack2) key).info.startTime;
                    } else if (key instanceof Pair3) {
                        time = (Long) ((Pair3) key).first;
                    } else {
                        time = System.currentTimeMillis() + Clock.offset;
                    }
                    // Select the day entry that contains the time
                    String day = TimeFormatUtils.formatLongDate(time);
                    Object next = null;
                    for (Object item : wrapper.getItemsCopy()) {
                        Pair3 pair;
                        if (item instanceof Pair3) {
                            pair = (Pair3) item;
                        } else {
                            pair = null;
                        }
                        // Day entries are matched on their second element, the same formatted date
                        // string bindItems uses to pick today. With no match, null is passed on.
                        if (Comparisons.areEqual(pair != null ? pair.second : null, day)) {
                            next = item;
                            break;
                        }
                    }
                    wrapper.findAndSelect(next, null);
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
