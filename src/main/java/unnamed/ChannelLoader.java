package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

import studio.daldefen.ottnavigator.R;

/**
 * The catalog screen of one section kind (channelId) in the VOD library: a side menu of the
 * section kinds and groups beside the list of the section's entries. The layout is chosen by the
 * screen's size (narrow below 600dp wide, short below 480dp high) each time the container is laid
 * out. The list options of each section kind (ChannelData) are shared by all these screens.
 */
public final class ChannelLoader extends Fragment {

    /** The section kinds the side menu offers, in order. */
    public static final List<ChannelRequest> categories = Arrays.asList(ChannelRequest.values());

    /** List options per section kind; a kind not set yet has the default options. */
    public static final EnumMap<ChannelRequest, ChannelData> states = new EnumMap<>(ChannelRequest.class);

    /** Whether the side menu is shown; kept across screens. */
    public static boolean sidePanelShown = true;

    /** The section kind this screen was opened for (null: the first one). */
    public ChannelRequest channelId;
    /** Key of the "More:" list this screen was opened for, or null. */
    public String moreKey;
    public ChannelRequest currentCategory;
    public String currentGroup;
    /** Layout of the current holder: null until the first layout. */
    public Boolean narrowLayout;
    public boolean shortLayout;
    public ViewGroup container;
    public VodCatalogHolder holder;
    /** Key of the load whose results the list shows; a result of another key is stale. */
    public ContentKey activeKey;
    /** Set while a load's selection is restored, so that the change is not taken for an update. */
    public boolean ignoreUpdates;

    public static ChannelData stateOf(ChannelRequest request) {
        ChannelData data = states.get(request);
        return data != null ? data : new ChannelData();
    }

    /** Stores the options of a section kind and shows them if it is the current one. */
    public final void applyRequest(ChannelRequest request, ChannelData data) {
        if (data.equals(stateOf(request))) {
            return;
        }
        states.put(request, data);
        if (request == currentCategory) {
            reload();
        }
    }

    public static void openSearch(ChannelLoader loader) {
        VodCatalogHolder holder = loader.holder;
        if (holder != null && holder.searchView != null) {
            holder.searchView.requestFocus();
        }
    }

    public final boolean hasSidePanel() {
        VodCatalogHolder holder = this.holder;
        return holder != null && holder.menuView != null;
    }

    public final void showSidePanel(boolean show) {
        sidePanelShown = show;
        VodCatalogHolder holder = this.holder;
        if (holder != null && holder.menuView != null) {
            holder.menuView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public final void selectCategory(ChannelRequest category, boolean focusList) {
        currentCategory = category;
        currentGroup = null;
        reload();
        if (focusList && holder != null) {
            holder.focusList();
        }
    }

    public final void selectGroup(String group, boolean focusList) {
        currentGroup = group;
        reload();
        if (focusList && holder != null) {
            holder.focusList();
        }
    }

    /**
     * A long press on a section of the side menu (LongClickHandler4 kind 0, which nothing in this
     * copy builds); what it opened is not in this copy.
     */
    public static void onSectionLongClick(ChannelLoader loader, ChannelRequest section) {
        throw new IllegalStateException("ChannelLoader.onSectionLongClick is lost in this copy");
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Starts a new load of the current section: results of an earlier load are stale from now on. */
    public final void reload() {
        activeKey = new ContentKey(currentCategory, currentGroup);
        VodCatalogHolder holder = this.holder;
        if (holder != null) {
            holder.load(true);
        }
    }

    public final void reset(Bundle state) {
        currentCategory = channelId != null ? channelId : categories.get(0);
        currentGroup = null;
        reload();
    }

    /** Fills the new holder's side menu and list after a layout change. */
    public final void bindContent() {
        showSidePanel(sidePanelShown);
        VodCatalogHolder holder = this.holder;
        if (holder != null) {
            holder.refresh();
        }
    }

    public final void focusDefault() {
        VodCatalogHolder holder = this.holder;
        if (holder == null) {
            return;
        }
        if (holder.entries.isEmpty() && hasSidePanel() && sidePanelShown) {
            holder.focusMenu();
        } else {
            holder.focusList();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        container = frame;
        if (currentCategory == null) {
            reset(null);
        }
        // Each layout picks the narrow or wide holder again (TaskRunnable2 case 0).
        frame.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                v.post(new TaskRunnable2(0, this));
            }
        });
        return frame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        holder = null;
        narrowLayout = null;
        container = null;
    }

    /** The options of the list of one section kind. */
    public static final class ChannelData {
        public final boolean primaryFlag;
        public final String selectedName;
        public final int selectedIndex;
        public final boolean secondaryFlag;
        /** Text the list is filtered by, or null. */
        public final String filter;

        public ChannelData() {
            this(false, null, 0, false, null);
        }

        public ChannelData(boolean primaryFlag, String selectedName, int selectedIndex, boolean secondaryFlag, String filter) {
            this.primaryFlag = primaryFlag;
            this.selectedName = selectedName;
            this.selectedIndex = selectedIndex;
            this.secondaryFlag = secondaryFlag;
            this.filter = filter;
        }

        /** A copy of data with the values whose bit in keepMask is clear replaced by the given ones. */
        public static ChannelData copy(ChannelData data, boolean primaryFlag, String selectedName, int selectedIndex,
                boolean secondaryFlag, String filter, int keepMask) {
            return new ChannelData(
                    (keepMask & 1) != 0 ? data.primaryFlag : primaryFlag,
                    (keepMask & 2) != 0 ? data.selectedName : selectedName,
                    (keepMask & 4) != 0 ? data.selectedIndex : selectedIndex,
                    (keepMask & 8) != 0 ? data.secondaryFlag : secondaryFlag,
                    (keepMask & 16) != 0 ? data.filter : filter);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ChannelData)) {
                return false;
            }
            ChannelData data = (ChannelData) other;
            return primaryFlag == data.primaryFlag && ObjectUtils.equal(selectedName, data.selectedName)
                    && selectedIndex == data.selectedIndex && secondaryFlag == data.secondaryFlag
                    && ObjectUtils.equal(filter, data.filter);
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(new Object[]{primaryFlag, selectedName, selectedIndex, secondaryFlag, filter});
        }
    }

    /** The options menu of a section kind: an optional on/off option, then named and numbered choices (value, label). */
    public static final class LoadRequest {
        public final boolean hasSecondaryFlag;
        public final List<Pair3<String, Integer>> namedOptions;
        public final List<Pair3<Integer, Integer>> indexedOptions;

        public LoadRequest(boolean hasSecondaryFlag, List<Pair3<String, Integer>> namedOptions, List<Pair3<Integer, Integer>> indexedOptions) {
            this.hasSecondaryFlag = hasSecondaryFlag;
            this.namedOptions = namedOptions;
            this.indexedOptions = indexedOptions;
        }
    }

    /** An entry of the side menu: a section kind, or a group within it. */
    public static final class CategoryEntry {
        public final ChannelRequest category;
        /** The group, or null for the whole section. */
        public final String group;

        public CategoryEntry(ChannelRequest category, String group) {
            this.category = category;
            this.group = group;
        }
    }

    /**
     * The loads waiting to run, which DeferredContentLoader (nothing in this copy makes one) reads;
     * nothing in this copy adds to it.
     */
    public static final List<ContentKey> pendingLoads = new ArrayList<>();

    /**
     * The key of a load for a request, as DeferredContentLoader resolves it; the rule is lost in
     * this copy.
     */
    public static ContentKey findKey(ContentKey key, ChannelRequest request) {
        throw new IllegalStateException("ChannelLoader.findKey is lost in this copy");
    }

    /** The key of the list a screen starts with: the first section kind, no group (as reset). */
    public static ContentKey defaultKey() {
        return new ContentKey(categories.get(0), null);
    }

    /** The load DeferredContentLoader posts for a resolved key; its work is lost in this copy. */
    public static final class ContentLoadTask implements Runnable {
        public final int mode;
        public final ContentKey key;
        public final ChannelRequest request;
        public final ChannelLoader owner;

        public ContentLoadTask(int mode, ContentKey key, ChannelRequest request, ChannelLoader owner) {
            this.mode = mode;
            this.key = key;
            this.request = request;
            this.owner = owner;
        }

        @Override
        public void run() {
            throw new IllegalStateException("ChannelLoader.ContentLoadTask is lost in this copy");
        }
    }

    /** Identifies one load of the list: the section kind and group it was made for. */
    public static final class ContentKey {
        public final ChannelRequest request;
        public final String group;

        public ContentKey(ChannelRequest request, String group) {
            this.request = request;
            this.group = group;
        }
    }

    /** The views of one layout (narrow or wide) of the screen. */
    public final class VodCatalogHolder {
        public final View view;
        public final boolean narrow;
        public final boolean isShort;
        public final View menuView;
        public final View searchView;
        public final View filterView;
        public final RecyclerView listView;
        public final DpadListController list;
        /** The entries the list shows. */
        public final List<Object> entries = new ArrayList<>();
        public boolean gridMode;
        /** The side menu stays open when an entry is chosen. */
        public boolean pinned;
        /** Set when the list was moved with up/down since the last check. */
        public boolean keyNavigated;

        public VodCatalogHolder(View view, boolean narrow, boolean isShort) {
            this.view = view;
            this.narrow = narrow;
            this.isShort = isShort;
            this.menuView = view.findViewById(R.id.vod_catalog_menu);
            this.searchView = view.findViewById(R.id.vod_catalog_search);
            this.filterView = view.findViewById(R.id.vod_catalog_filter);
            this.listView = view.findViewById(R.id.vod_catalog_list);
            this.gridMode = !narrow;
            this.list = new DpadListController(listView, null, null, new KeyNavigationListener2(this, ChannelLoader.this, 0),
                    null, null, null, 0, null, 0, 0, null, 7544);
        }

        /** Key handling of the list and the menu. */
        public final void setup() {
            if (menuView != null) {
                menuView.setOnKeyListener(new KeyNavigationListener2(this, ChannelLoader.this, 0));
            }
        }

        /** Shows the entries; animate only when the list was shown before. */
        public final void load(boolean animate) {
            list.setItems(new ArrayList<>(entries), animate);
        }

        public final void update(boolean animate) {
            load(animate);
            refresh();
        }

        public final void refresh() {
            RecyclerView.Adapter<?> adapter = list.adapter;
            if (adapter != null) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), DpadListController.PAYLOAD_REFRESH);
            }
        }

        public final int getSelectedIndex() {
            return list.getCurrentPosition();
        }

        /** True while the side menu is shown. */
        public final boolean isActive() {
            return menuView != null && menuView.getVisibility() == View.VISIBLE;
        }

        public final void focusList() {
            if (listView != null) {
                listView.requestFocus();
            }
        }

        public final void focusMenu() {
            if (menuView != null) {
                menuView.requestFocus();
            }
        }

        /** Hides the side menu and gives the focus to the list. */
        public final void collapse() {
            showSidePanel(false);
            focusList();
        }
    }
}
