package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.util.List;

import unnamed.ChannelRecord;
import unnamed.ContentGroup;
import unnamed.GroupItem;

/**
 * The catalog view of a channel group's dialog (ChannelCatalogDialog, UpdateRunnable): it shows
 * the group's items and the selected item's channels, marks the current channel and knows the view
 * that holds the focus. How it drew them is lost in this copy (its layout is an empty frame), so
 * binding and clearing throw; nothing in this copy creates one.
 */
public final class CatalogView {
    public ChannelRecord current;
    public View focusView;

    public void bindGroup(ContentGroup group, GroupItem selected, List items, ChannelRecord current, boolean focused) {
        throw new IllegalStateException("CatalogView.bindGroup is lost in this copy");
    }

    public void clear() {
        throw new IllegalStateException("CatalogView.clear is lost in this copy");
    }
}
