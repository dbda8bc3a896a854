package unnamed;

import kotlin.Unit;

/** The "unsorted" item of the sort menu's genres: shows the catalog screen (menu.settings) without a genre filter. */
public final class CategoryResetAction implements Function0 {
    public final SortOrderMenu menu;
    public final DialogBuilder dialog;
    public final FilterTask checkStates;
    public final int kind;

    public CategoryResetAction(SortOrderMenu menu, DialogBuilder dialog, FilterTask checkStates, int kind) {
        this.menu = menu;
        this.dialog = dialog;
        this.checkStates = checkStates;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.menu.settings.setSearchQuery(null);
        return Unit.INSTANCE;
    }
}
