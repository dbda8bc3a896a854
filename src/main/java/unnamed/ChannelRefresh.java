package unnamed;

import java.util.List;

/**
 * Posted on the main thread by LoaderTask kind 0 once the catalog screen's category tree is read.
 * When the screen's layout generation is still the one the load started with, the tree becomes the
 * screen's categories and the category strip is updated; an older load is dropped.
 */
public final class ChannelRefresh implements Runnable {
    public final int generation;
    public final SortableCatalogScreen fragment;
    public final List tree;

    public ChannelRefresh(int generation, SortableCatalogScreen fragment, List tree) {
        this.generation = generation;
        this.fragment = fragment;
        this.tree = tree;
    }

    @Override
    public final void run() {
        try {
            SortableCatalogScreen fragment = this.fragment;
            if (generation == fragment.layoutGeneration.get()) {
                fragment.categories = tree;
                if (fragment.views != null) {
                    fragment.views.updateCategories();
                }
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
