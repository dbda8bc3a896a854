/*
 * Carries one loaded catalog from the loader to ApplyResultTask and is then read through
 * RecordingFragment.catalog by the panel and both adapters. The fields are final.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * VOD 录播列表的分组快照：按类别（CatalogCategory）存放「类别 → 内容组」列表，
 * 供类别面板 + 网格展示。
 *
 * <p>[categories] 每个类别下的内容组；[count] 「Now」类别显示的数量；
 * [key] 数据标识，与上一快照相同时只刷新网格而不重新填充。</p>
 */
public final class CatalogSnapshot {
    public final Map<CatalogCategory, List<RecordingGroup>> categories;
    public final int count;
    public final String key;

    public CatalogSnapshot(Map<? extends CatalogCategory, ? extends List<RecordingGroup>> categories, int count, String key) {
        // The unchecked cast only drops the wildcard. The caller's map is stored as is, not
        // copied, so later changes to it show through.
        this.categories = (Map<CatalogCategory, List<RecordingGroup>>) (Map) categories;
        this.count = count;
        this.key = key;
    }
}
