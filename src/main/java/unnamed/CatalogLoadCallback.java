package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a later catalog load result (LoaderRouter) and shows it, as LoadTask3 shows the first
 * one, unless the screen has started another load since.
 */
public final class CatalogLoadCallback implements Function1 {
    public final SortableCatalogScreen fragment;
    public final int generation;
    public final VodCategory request;
    public final VodRow listener;

    public CatalogLoadCallback(SortableCatalogScreen fragment, int generation, VodCategory request, VodRow listener) {
        this.fragment = fragment;
        this.generation = generation;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object result) {
        if (this.generation == this.fragment.layoutGeneration.get()) {
            this.fragment.loadItems(this.generation, this.request, (CatalogState) result, this.listener, true, false);
        }
        return Unit.INSTANCE;
    }
}
