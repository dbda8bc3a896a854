/*
 * Applies a newly loaded snapshot to the fragment and does nothing unless the fragment is attached
 * and still has a content view, so a run after teardown is dropped. The fragment fields are
 * written in a fixed order: catalog, hasCatalog, visibleCategories, selectedCategory, then
 * pendingKey. Only after that is the panel touched, because CategoryPanel and its adapters read
 * every one of those fields from the fragment. Any exception is passed to Clock.logError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * VOD 把新的 [CatalogSnapshot] 应用到界面的任务：
 *
 * <ul>
 *   <li>写入快照并标记已加载</li>
 *   <li>重算可见类别（去掉空类别，Manage 始终保留），若选中类别已不可见或为 Manage 则回落到「全部」或第一个类别</li>
 *   <li>若 [RecordingFragment.pendingKey] 在选中类别和「全部」中都找不到对应分组则清除</li>
 *   <li>尚无面板时构建面板；否则更新类别，key 未变只刷新网格，变了则重新填充网格</li>
 *   <li>通知宿主加载完成</li>
 * </ul>
 *
 * 异常交给 Reporter 记录。
 */
public final class ApplyResultTask implements Runnable {
    public final RecordingFragment fragment;
    public final CatalogSnapshot catalog;

    public ApplyResultTask(RecordingFragment fragment, CatalogSnapshot catalogSnapshot) {
        this.fragment = fragment;
        this.catalog = catalogSnapshot;
    }

    @Override
    public final void run() {
        CatalogSnapshot snapshot = this.catalog;
        Map<CatalogCategory, List<RecordingGroup>> map = snapshot.categories;
        RecordingFragment recordingFragment = this.fragment;
        try {
            if (recordingFragment.isAttached() && recordingFragment.contentView != null) {
                CatalogSnapshot catalogSnapshot = recordingFragment.catalog;
                // The old key is captured before the catalog is overwritten so the panel step
                // below can tell a same-data refresh from new data. With no previous snapshot this
                // is null, which only matches a new snapshot whose key is also null.
                String str = catalogSnapshot == null ? null : catalogSnapshot.key;
                recordingFragment.catalog = snapshot;
                // updateGroups shows the empty label only when hasCatalog is true, so an empty
                // grid during the first load stays unlabelled.
                recordingFragment.hasCatalog = true;
                ArrayList<CatalogCategory> arrayList = new ArrayList<>();
                // Visible categories keep the order of CatalogCategory.ORDER. A missing list
                // counts as empty, and Manage is added even when it has no groups.
                for (CatalogCategory category : CatalogCategory.ORDER) {
                    List<RecordingGroup> list = map.get(category);
                    if (category == CatalogCategory.Manage || !((Collection) (list != null ? list : EmptyItems.INSTANCE)).isEmpty()) {
                        arrayList.add(category);
                    }
                }
                recordingFragment.visibleCategories = arrayList;
                // The selection is reset when it is no longer visible, and also whenever it is
                // Manage. Manage is never kept as the selection. For example, with visible [Now,
                // Unwatched, Manage] and Unwatched gone, there is no All, so the selection falls
                // to the first visible category, Now.
                if (!arrayList.contains(recordingFragment.selectedCategory) || recordingFragment.selectedCategory == CatalogCategory.Manage) {
                    Iterator it = recordingFragment.visibleCategories.iterator();
                    Object obj;
                    while (true) {
                        if (!it.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = it.next();
                        if (((CatalogCategory) obj) == CatalogCategory.All) {
                            break;
                        }
                    }
                    CatalogCategory catalogCategory = (CatalogCategory) obj;
                    recordingFragment.selectedCategory = catalogCategory != null ? catalogCategory : CollectionUtils.firstOf(recordingFragment.visibleCategories);
                }
                // A pending group name survives only if a group with that name exists in the
                // selected category or, failing that, in All. This is the same lookup order
                // updateGroups uses to expand the group.
                String pendingKey = recordingFragment.pendingKey;
                if (pendingKey != null) {
                    boolean found = false;
                    List<RecordingGroup> list3 = map.get(recordingFragment.selectedCategory);
                    List<RecordingGroup> list = list3 != null ? list3 : EmptyItems.INSTANCE;
                    for (RecordingGroup group : list) {
                        if (ObjectUtils.areEqual(group.name, pendingKey)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        List<RecordingGroup> list4 = map.get(CatalogCategory.All);
                        List<RecordingGroup> allGroups = list4 != null ? list4 : EmptyItems.INSTANCE;
                        for (RecordingGroup group : allGroups) {
                            if (ObjectUtils.areEqual(group.name, pendingKey)) {
                                found = true;
                                break;
                            }
                        }
                    }
                    if (!found) {
                        recordingFragment.pendingKey = null;
                    }
                }
                CategoryPanel panel = recordingFragment.categoryPanel;
                // On first delivery the panel is built. Later deliveries refresh the category
                // column first, then the grid. With an unchanged key the grid items are only
                // rebound in place. With a new key updateGroups(true) replaces the items and tries
                // to keep the selected group.
                if (panel == null) {
                    recordingFragment.buildPanel();
                } else {
                    panel.updateCategories();
                    if (ObjectUtils.areEqual(str, snapshot.key)) {
                        panel.gridAdapter.notifyItemsChanged();
                    } else {
                        panel.updateGroups(true);
                    }
                }
                // The host is told about the load only after the panel already shows the new data.
                RecordingHost recordingHost = StreamUtils.getHostAs(recordingFragment, RecordingHost.class);
                if (recordingHost != null) {
                    recordingHost.notifyLoaded();
                }
            }
        } catch (Exception e11) {
            Clock.logError(e11, null);
        }
    }
}
