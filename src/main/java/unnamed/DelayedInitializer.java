/*
 * Deferred action run as a no-argument function, where mode chooses what it does to its
 * DialogBuilder. Mode 0 builds the builder's sheet holder around the host's current dialog, binds
 * it, and then schedules a SheetReloadRunnable on the main handler. Any other mode asks
 * CastManager to dismiss the owner's dialog.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class DelayedInitializer implements Function0 {
    public final int mode;
    public final DialogBuilder owner;

    public DelayedInitializer(DialogBuilder owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        DialogBuilder owner = this.owner;
        switch (mode) {
            case 0: {
                ActiveDialog dialog = owner.host.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                // The dialog may be null here and is passed to SheetViewHolder as it is; bind runs
                // only after the holder is set.
                owner.sheetHolder = new SheetViewHolder(owner, dialog);
                owner.bind();
                Logger5 lazyHandler = Clock.mainHandler;
                long delay = Integer.valueOf(50).longValue();
                SheetReloadRunnable reload = new SheetReloadRunnable(owner);
                // With the fixed 50 ms delay the postDelayed branch is taken; post would run only
                // for a zero or negative delay.
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(reload);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(reload, delay);
                }
                return Unit.INSTANCE;
            }
            default: {
                WeakReference callbackRef = CastManager.callbackRef;
                CastManager.dismissDialog(owner);
                return Unit.INSTANCE;
            }
        }
    }
}
