package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;

/**
 * The recordings tab of the library: the recordings grouped by category (now, continue, unwatched,
 * all, manage) in a category list beside a grid. The catalog is built off the main thread
 * (RecordingGroupsProvider) and applied on it (ApplyResultTask); a group of several recordings opens
 * in the grid by its name (pendingKey).
 */
public class RecordingFragment extends BaseFragment {
    public View contentView;
    public CatalogSnapshot catalog;
    /** Set once a catalog was applied: from then on the grid may show its empty label. */
    public boolean hasCatalog;
    public List<CatalogCategory> visibleCategories = new ArrayList<>();
    public CatalogCategory selectedCategory = CatalogCategory.All;
    /** Name of the group whose recordings the grid shows, or null for the category's groups. */
    public String pendingKey;
    public CategoryPanel categoryPanel;
    /** Grows with each category change; a delayed selection made under an older token is dropped. */
    public int loadToken;
    public boolean categoryFocused;

    @Override
    public int getLayoutResId() {
        return R.layout.vod_catalog_screen;
    }

    @Override
    public String getLogTag() {
        return "recordings";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentView = view;
        reloadCatalog();
    }

    @Override
    public void onDestroyView() {
        this.contentView = null;
        this.categoryPanel = null;
        super.onDestroyView();
    }

    public final boolean isAttached() {
        return isAdded() && getActivity() != null;
    }

    /** Builds the catalog again from the recordings store, in the background. */
    public final void reloadCatalog() {
        Clock.runInBackground(new RecordingGroupsProvider(this, 1));
    }

    public final void buildPanel() {
        boolean narrow = ViewSizes.isNarrow(this.contentView);
        this.categoryPanel = new CategoryPanel(this, this.contentView, narrow, narrow);
        this.categoryPanel.updateCategories();
        this.categoryPanel.updateGroups(false);
    }

    public static void selectCategory(RecordingFragment fragment, CatalogCategory category) {
        if (category == fragment.selectedCategory && fragment.pendingKey == null) {
            return;
        }
        fragment.selectedCategory = category;
        fragment.loadToken++;
        fragment.pendingKey = null;
        CategoryPanel panel = fragment.categoryPanel;
        if (panel != null) {
            panel.updateCategories();
            panel.updateGroups(false);
        }
    }

    /** Shows the recordings of one group in the grid. */
    public final void showGroup(RecordingGroup group) {
        this.pendingKey = group.name;
        if (this.categoryPanel != null) {
            this.categoryPanel.updateGroups(false);
        }
    }

    /** A recording that was opened is gone from the store: the catalog is built again. */
    public final void onRecordingMissing() {
        reloadCatalog();
    }

    /** Groups recordings by title, in the order the titles first come. */
    public static ArrayList<RecordingGroup> buildGroups(List recordings) {
        Map<String, List<Recording>> byTitle = new LinkedHashMap<>();
        for (Object obj : recordings) {
            Recording recording = (Recording) obj;
            List<Recording> list = byTitle.get(recording.title);
            if (list == null) {
                list = new ArrayList<>();
                byTitle.put(recording.title, list);
            }
            list.add(recording);
        }
        ArrayList<RecordingGroup> groups = new ArrayList<>(byTitle.size());
        for (Map.Entry<String, List<Recording>> entry : byTitle.entrySet()) {
            groups.add(new RecordingGroup(entry.getKey(), entry.getValue()));
        }
        return groups;
    }
}
