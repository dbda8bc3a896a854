/*
 * One tick of the card clock loop. If the card's container is still reachable and attached, it
 * calls updateTime, which posts the next TimeUpdater; otherwise the loop ends. Exceptions are
 * logged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TimeUpdater implements Runnable {
    public final WeakReference viewRef;
    public final RadioCardView owner;

    public TimeUpdater(WeakReference viewArg, RadioCardView ownerArg) {
        this.viewRef = viewArg;
        this.owner = ownerArg;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                // A null reference skips this check, and the update runs regardless.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }

            this.owner.updateTime();
        } catch (Exception e) {
            Logger5 logger = Clock.mainHandler;
            Clock.logError(e, null);
        }

    }
}
