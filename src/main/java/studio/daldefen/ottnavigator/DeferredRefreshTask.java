/*
 * Refreshes the presenter's controller panel and then notifies the overlay helper, if one is set.
 * It is the same pair of steps that ends ApplyResultTask, without rebinding any item. Any
 * exception is logged instead of thrown.
 */
package studio.daldefen.ottnavigator;

import unnamed.Clock;
import unnamed.ItemController;
import unnamed.Logger5;

public final class DeferredRefreshTask implements Runnable {
    public final VodPlayPresenter presenter;

    public DeferredRefreshTask(VodPlayPresenter vodPlayPresenter) {
        this.presenter = vodPlayPresenter;
    }

    @Override
    public final void run() {
        VodPlayPresenter vodPlayPresenter = this.presenter;
        try {
            ChannelSettings channelSettings = vodPlayPresenter.controller;
            if (channelSettings == null) {
                channelSettings = null;
            }
            channelSettings.refresh();
            ItemController itemController = vodPlayPresenter.activity.uiManager.overlayHelper;
            if (itemController != null) {
                itemController.notifyChanged();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
