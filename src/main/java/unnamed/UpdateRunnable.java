/*
 * Applies a loaded result to a ChannelCatalogDialog, but only while the activity is alive, the
 * dialog is showing and its currentGroup is still this group. It then updates the current channel,
 * the flag and the CatalogView. With a group item and a non-empty list it binds them into the
 * view, passing the current focus state; otherwise it clears the view. Any exception goes to
 * ErrorReporter.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.CatalogView;

public final class UpdateRunnable implements Runnable {
    public final WeakReference activityRef;
    public final ChannelCatalogDialog host;
    public final ContentGroup group;
    public final ChannelRecord channel;
    public final boolean flag;
    public final GroupItem groupItem;
    public final List items;

    public UpdateRunnable(WeakReference weakReference, ChannelCatalogDialog host, ContentGroup group, ChannelRecord channel, boolean flag, GroupItem groupItem, List list) {
        this.activityRef = weakReference;
        this.host = host;
        this.group = group;
        this.channel = channel;
        this.flag = flag;
        this.groupItem = groupItem;
        this.items = list;
    }

    @Override
    public final void run() {
        ChannelCatalogDialog gr = this.host;
        try {
            // A collected or finishing activity drops the update without any effect.
            Activity activity = (Activity) this.activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                Dialog dialog = gr.dialog;
                // The identity check discards results whose group is no longer the dialog's
                // currentGroup, so an out-of-date load cannot overwrite the view.
                if (dialog.isShowing() && gr.currentGroup == this.group) {
                    ChannelRecord ch = this.channel;
                    // A null channel keeps the dialog's current channel unchanged.
                    if (ch != null) {
                        gr.currentChannel = ch;
                    }
                    boolean oldFlag = gr.flag;
                    boolean newFlag = this.flag;
                    // onFlagChanged runs only on a real change, and only after the field already
                    // holds the new value.
                    if (oldFlag != newFlag) {
                        gr.flag = newFlag;
                        gr.onFlagChanged();
                    }
                    gr.updateState();
                    CatalogView cr = gr.catalogView;
                    if (cr != null) {
                        // The view's current channel is synced after the possible channel change
                        // above.
                        cr.current = gr.currentChannel;
                    }
                    // Binding needs both a group item and a non-empty list; if either is missing,
                    // control falls through to clearing the view.
                    if (this.groupItem != null) {
                        Collection collection = (Collection) this.items;
                        if (collection != null && !collection.isEmpty()) {
                            CatalogView view = gr.catalogView;
                            View focusView;
                            boolean focused;
                            // Focus is sampled before the rebind and passed to bindGroup.
                            if (view != null && (focusView = view.focusView) != null && focusView.hasFocus()) {
                                focused = true;
                            } else {
                                focused = false;
                            }
                            // The selection is stored on the dialog even when no CatalogView
                            // exists.
                            GroupItem selected = gr.selectedGroupItem = this.groupItem;
                            List list = gr.selectedItems = this.items;
                            CatalogView target = gr.catalogView;
                            if (target != null) {
                                target.bindGroup(this.group, selected, list, gr.currentChannel, focused);
                            }
                            // The early return skips the clear below.
                            gr.notifyUpdated();
                            return;
                        }
                    }
                    CatalogView view = gr.catalogView;
                    if (view != null) {
                        view.clear();
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e, null);
        }
    }
}
