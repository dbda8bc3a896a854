/*
 * Switches the play screen to a new item. If the controller panel is in the Next state, it is
 * hidden first. The item, source and label are then bound into the presenter's play data, per-item
 * state and the quality text are cleared, and resetAndLoad runs before the controller and overlay
 * are refreshed. All steps share one try block, so an exception at any step is logged and the
 * steps after it are skipped.
 */
package studio.daldefen.ottnavigator;

import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.ItemController;
import unnamed.Logger5;
import unnamed.StreamState;

public final class ApplyResultTask implements Runnable {
    public final VodPlayPresenter presenter;
    public final ChapterNode item;
    public final StreamState source;
    public final String label;
    public final boolean reload;

    public ApplyResultTask(VodPlayPresenter vodPlayPresenter, ChapterNode chapterNode, StreamState sourceDescriptor, String label, boolean reload) {
        this.presenter = vodPlayPresenter;
        this.item = chapterNode;
        this.source = sourceDescriptor;
        this.label = label;
        this.reload = reload;
    }

    @Override
    public final void run() {
        VodPlayPresenter vodPlayPresenter = this.presenter;
        try {
            ChannelSettings channelSettings = vodPlayPresenter.controller;
            if (channelSettings == null) {
                channelSettings = null;
            }
            // If the controller is in the Next state, its cancel and play-next actions are dropped
            // and it is hidden before the new item is bound.
            if (channelSettings.state == PanelState.Next) {
                channelSettings.cancelAction = null;
                channelSettings.playNextAction = null;
                channelSettings.setState(PanelState.Hidden);
            }
            // Pending tracks are dropped before binding; the last-tracks item and the pending
            // rewind are cleared right after binding, so nothing from the previous item stays in
            // these fields.
            vodPlayPresenter.pendingTracks = null;
            VodIntentState vodIntentState = vodPlayPresenter.playData;
            if (vodIntentState == null) {
                vodIntentState = null;
            }
            vodIntentState.bind(this.item, this.source, this.label);
            vodPlayPresenter.lastTracksItem = null;
            vodPlayPresenter.pendingRewind = 0;
            VodPlayPresenter.PlayerViews views = vodPlayPresenter.views;
            if (views == null) {
                views = null;
            }
            views.qualityText.setText("");
            ChannelSettings channelSettings2 = vodPlayPresenter.controller;
            if (channelSettings2 == null) {
                channelSettings2 = null;
            }
            channelSettings2.clearSelection();
            // The reload flag is passed through unchanged from the constructor.
            vodPlayPresenter.resetAndLoad(this.reload);
            ChannelSettings channelSettings3 = vodPlayPresenter.controller;
            if (channelSettings3 == null) {
                channelSettings3 = null;
            }
            // The refresh comes after resetAndLoad, so the panel is redrawn from the state that
            // loading left.
            channelSettings3.refresh();
            // The overlay helper may be absent and is only notified when set.
            ItemController itemController = vodPlayPresenter.activity.uiManager.overlayHelper;
            if (itemController != null) {
                itemController.notifyChanged();
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so run() never throws.
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
