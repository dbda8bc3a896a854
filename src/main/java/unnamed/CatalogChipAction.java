package unnamed;

import kotlin.Unit;

/**
 * A filter chip of the sortable catalog: clicking the sort chip ({@link #SORT}) sets the sort order
 * back to "abc", clicking the genre chip ({@link #GENRE}) drops the genre filter; either way the
 * catalog is laid out again (as in SortableCatalogScreen.clearFilters, which clears both).
 */
public final class CatalogChipAction implements Function0<Unit> {
    public static final int SORT = 1;
    public static final int GENRE = 2;

    public final SortableCatalogScreen screen;
    public final int chip;

    public CatalogChipAction(SortableCatalogScreen screen, int chip) {
        this.screen = screen;
        this.chip = chip;
    }

    @Override
    public final Unit invoke() {
        if (chip == SORT) {
            SettingsDefaults2.catalogSortOrder.set("abc");
        } else {
            screen.genreFilter = null;
        }
        screen.scheduleLayoutUpdate();
        return Unit.INSTANCE;
    }
}
