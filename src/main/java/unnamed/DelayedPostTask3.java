/*
 * Computes a sorted order for a VOD category's catalog and posts the step that applies it to the
 * main-thread handler. invoke reads the category's chosen sort order and passes it with the key to
 * CatalogSorter.sort, which returns an int array of positions. That array is wrapped with the
 * index, screen and state in a CatalogSortTask.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

import java.util.List;

public final class DelayedPostTask3 implements Function0 {

    public final CatalogState owner;
    public final SortableCatalogScreen controller;
    public final VodCategory model;
    public final String key;
    public final int index;

    public DelayedPostTask3(CatalogState owner, SortableCatalogScreen controller, VodCategory model, String key, int index) {
        this.owner = owner;
        this.controller = controller;
        this.model = model;
        this.key = key;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        List<kotlin.Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;
        System.currentTimeMillis();
        String sortOptionKey = SortableCatalogScreen.sortOrderOf(this.model);
        CatalogState dataExtractor = this.owner;
        int[] iArr = CatalogSorter.sort(dataExtractor, sortOptionKey, this.key);
        Logger5 logger5 = Clock.mainHandler;
        // The delay is fixed at -1, so the check below always posts at once. A positive value
        // would delay the task by that many milliseconds.
        long longValue = Integer.valueOf(-1).longValue();
        CatalogSortTask task = new CatalogSortTask(this.index, this.controller, dataExtractor, iArr);
        if (longValue <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, longValue);
        }
        return Unit.INSTANCE;
    }
}
