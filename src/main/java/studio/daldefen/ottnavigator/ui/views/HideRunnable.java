/*
 * Hides the quick-switch view when run, but only while the weakly held view still exists and is
 * attached to a window. Any exception is passed to Clock.reportError instead of escaping from the
 * handler.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.Clock;

public final class HideRunnable implements Runnable {
    public final WeakReference reference;
    public final ChannelInfoQuickSwitchView view;

    public HideRunnable(WeakReference reference, ChannelInfoQuickSwitchView channelInfoQuickSwitchView) {
        this.reference = reference;
        this.view = channelInfoQuickSwitchView;
    }

    @Override
    public final void run() {
        try {
            View target = (View) reference.get();
            if (target == null || !target.isAttachedToWindow()) {
                return;
            }
            // 8 is View.GONE, so the hidden strip also gives up its layout space.
            view.setVisibility(8);
        } catch (Exception e) {
            Clock.reportError(e, null);
        }
    }
}
