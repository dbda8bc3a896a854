package unnamed;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.CatalogView;

/** The dialog that shows one channel group as a catalog: the group's items, the selected item's channels. */
public class ChannelCatalogDialog extends ThemedDialog {
    public ContentGroup currentGroup;
    public ChannelRecord currentChannel;
    /** Whether the group is shown in its alternate state; a change rebuilds the view. */
    public boolean flag;
    public CatalogView catalogView;
    public GroupItem selectedGroupItem;
    public List selectedItems = new ArrayList();
    public boolean updated;

    public ChannelCatalogDialog() {
        super(R.style.AppTheme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_catalog_dialog;
    }

    public void onFlagChanged() {
        this.selectedGroupItem = null;
        this.selectedItems = new ArrayList();
        if (this.catalogView != null) {
            this.catalogView.clear();
        }
    }

    public void updateState() {
        this.updated = false;
    }

    public void notifyUpdated() {
        this.updated = true;
    }
}
