/*
 * Shows an item in the channel settings panel, but only if it is still the presenter's current
 * item when the task runs; it then notifies the overlay helper, if one is set. A weak view
 * reference guards the work: a null reference skips the check, while a collected or detached view
 * ends the task. Exceptions are logged.
 */
package studio.daldefen.ottnavigator;

import android.view.View;

import java.lang.ref.WeakReference;

import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.ItemController;
import unnamed.Logger5;

public final class RefreshIfCurrentTask implements Runnable {
    public final ChapterNode item;
    public final WeakReference viewRef;
    public final ChannelSettings channelSettings;

    public RefreshIfCurrentTask(WeakReference weakReference, ChannelSettings channelSettings, ChapterNode chapterNode) {
        this.viewRef = weakReference;
        this.channelSettings = channelSettings;
        this.item = chapterNode;
    }

    @Override
    public final void run() {
        ChannelSettings channelSettings = this.channelSettings;
        try {
            WeakReference weakReference = this.viewRef;
            if (weakReference != null) {
                View view = (View) weakReference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            VodPlayPresenter vodPlayPresenter = channelSettings.presenter;
            VodIntentState vodIntentState = vodPlayPresenter.playData;
            if (vodIntentState == null) {
                vodIntentState = null;
            }
            // Identity comparison: if the current item changed before this runs, or is an equal
            // but different object, nothing is shown.
            if (vodIntentState.currentItem == this.item) {
                channelSettings.showItem(this.item);
                ItemController itemController = channelSettings.activity.uiManager.overlayHelper;
                if (itemController != null) {
                    itemController.notifyChanged();
                }
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.logError(e, null);
        }
    }
}
