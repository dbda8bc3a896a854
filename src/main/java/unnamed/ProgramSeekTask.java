/*
 * Runnable that moves the page 3 selection to the show whose start time equals the first element
 * of the key pair. It acts only while the optional view is attached and the owner's load token
 * still equals the token captured when it was scheduled, so seeks from superseded focus changes
 * are dropped. It keeps the current items and only changes the selection. Exceptions are logged
 * through Clock.logError.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ProgramSeekTask implements Runnable {
    public final WeakReference viewRef;

    public final int token;

    public final RowsPresenter owner;

    public final Object key;

    public ProgramSeekTask(WeakReference viewRef, int token, RowsPresenter owner, Object key) {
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
                DpadListController<Object> wrapper = this.owner.pageAdapters.get(3);
                if (wrapper != null) {
                    // Select the show whose start matches the chosen day pair
                    Object next = null;
                    // Items that are not MediaTrack2 give a null start, and a key that is not a
                    // Pair3 gives a null target. The first item whose start equals key.first wins,
                    // scanning a copy of the list.
                    for (Object item : wrapper.getItemsCopy()) {
                        MediaTrack2 requestHandler;
                        if (item instanceof MediaTrack2) {
                            requestHandler = (MediaTrack2) item;
                        } else {
                            requestHandler = null;
                        }
                        Long start = requestHandler != null ? Long.valueOf(requestHandler.info.startTime) : null;
                        Object key = this.key;
                        Pair3 pair;
                        if (key instanceof Pair3) {
                            pair = (Pair3) key;
                        } else {
                            pair = null;
                        }
                        if (Comparisons.areEqual(start, pair != null ? pair.first : null)) {
                            next = item;
                            break;
                        }
                    }
                    // If no item matched, next is still null when it is handed to findAndSelect.
                    wrapper.findAndSelect(next, null);
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
