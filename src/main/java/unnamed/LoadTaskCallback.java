package unnamed;

import java.util.List;

/**
 * The load of the VOD catalog screen's categories (SortableCatalogScreen.beginLoading), dropped
 * when a newer load took over. The categories of the screen's catalog type come from the VOD tree
 * (LoaderRouter.categories); the category last shown for this type is selected again, else the
 * first, and its items load through LoadTask3. With no category the screen stops loading, empty.
 */
public final class LoadTaskCallback implements Function0 {
    public final SortableCatalogScreen screen;
    public final int generation;

    public LoadTaskCallback(SortableCatalogScreen screen, int generation) {
        this.screen = screen;
        this.generation = generation;
    }

    @Override
    public final Object invoke() {
        SortableCatalogScreen screen = this.screen;
        if (this.generation != screen.loadGeneration.get()) {
            return kotlin.Unit.INSTANCE;
        }
        CatalogType type = screen.getCategoryType();
        List<VodCategory> categories = AppState2.loader.categories(type);
        screen.categories = categories;
        SortableCatalogScreen.CatalogViews views = screen.views;
        if (views != null) {
            views.updateCategories();
        }
        if (categories.isEmpty()) {
            screen.selectedCategory = null;
            screen.setLoadingVisible(false);
            return kotlin.Unit.INSTANCE;
        }
        String wanted = SortableCatalogScreen.LAST_CATEGORY_BY_TYPE.get(type);
        VodCategory selected = categories.get(0);
        for (VodCategory category : categories) {
            if (category.id.equals(wanted)) {
                selected = category;
                break;
            }
        }
        screen.selectCategory(selected, false, true);
        return kotlin.Unit.INSTANCE;
    }
}
