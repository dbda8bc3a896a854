/*
 * Runs as a callback that finds the neighbouring channel in the given direction and posts a
 * runnable to the main-thread handler to play it. If there is no neighbour, nothing is posted.
 */
package unnamed;

import kotlin.Unit;

import android.os.Handler;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayChannelRunnable;

public final class QuickSwitchUpdate implements Function0 {
    public final ChannelInfoQuickSwitchView view;
    public final boolean forward;

    public QuickSwitchUpdate(ChannelInfoQuickSwitchView view, boolean forward) {
        this.view = view;
        this.forward = forward;
    }

    @Override
    public final Object invoke() {
        ChannelInfoQuickSwitchView thisView = this.view;
        int i = ChannelInfoQuickSwitchView.STABILITY;
        ChannelInfoQuickSwitchView viewVarI = thisView;
        MenuEntry entry = viewVarI.findNeighbor(this.forward);
        if (entry == null) {
            return Unit.INSTANCE;
        }
        Channel2 channel2 = (Channel2) entry.first;
        Logger5 logger = Clock.mainHandler;
        // The delay is fixed at -1, which is not above zero, so the runnable is always posted at
        // once, never delayed.
        long j = Integer.valueOf(-1).longValue();
        PlayChannelRunnable runnable = new PlayChannelRunnable(viewVarI, channel2);
        if (j <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(runnable);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(runnable, j);
        }
        return Unit.INSTANCE;
    }
}
