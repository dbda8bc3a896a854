/*
 * Runs one catalog load for a SortableCatalogScreen and delivers the result only while the
 * screen's layout generation still matches the one captured at construction. A LoaderTask built
 * from the same generation is asked again after loading, so a layout change during the load also
 * discards the result.
 */
package unnamed;

import kotlin.Unit;

public final class LoadTask3 implements Function0 {
    public final VodCategory request;
    public final VodRow listener;
    public final SortableCatalogScreen fragment;
    public final int generation;
    public final boolean forceRefresh;

    public LoadTask3(int generation, SortableCatalogScreen fragment, VodCategory request, VodRow listener, boolean forceRefresh) {
        this.generation = generation;
        this.fragment = fragment;
        this.request = request;
        this.listener = listener;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        VodCategory request = this.request;
        VodRow listener = this.listener;
        boolean forceRefresh = this.forceRefresh;
        SortableCatalogScreen fragment = this.fragment;
        // If the generation has moved on since this task was scheduled, the task is stale and
        // nothing is loaded.
        if (this.generation != fragment.layoutGeneration.get()) {
            return Unit.INSTANCE;
        }
        LoaderTask task = new LoaderTask(generation, fragment);
        try {
            AppState2.INSTANCE.getClass();
            LoaderRouter loader = AppState2.loader;
            CatalogType f = fragment.getCategoryType();
            CatalogLoadCallback callback = new CatalogLoadCallback(fragment, generation, request, listener);
            CatalogState loadResult = loader.load(f, request, task, callback);
            if (((Boolean) task.invoke()).booleanValue()) {
                fragment.loadItems(generation, request, loadResult, listener, true, forceRefresh);
            }
        } catch (Exception ex) {
            Logger5 handler = Clock.handler;
            Clock.report(ex, null);
            if (((Boolean) task.invoke()).booleanValue()) {
                fragment.loadItems(generation, request, CatalogState.EMPTY, listener, true, false);
            }
        }
        return Unit.INSTANCE;
    }
}
