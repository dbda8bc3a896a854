package unnamed;

import kotlin.Unit;

/** A sort order chosen in the sort menu: the catalog screen (menu.settings) takes mode as its sort key and shows its items again. */
public final class SortSelectAction implements Function0 {
    public final SortOrderMenu menu;
    public final String mode;
    public final DialogBuilder dialog;
    public final FilterTask checkStates;
    public final int kind;

    public SortSelectAction(SortOrderMenu menu, String mode, DialogBuilder dialog, FilterTask checkStates, int kind) {
        this.menu = menu;
        this.mode = mode;
        this.dialog = dialog;
        this.checkStates = checkStates;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        VodScreen screen = this.menu.settings;
        screen.settings.sortKey = this.mode;
        screen.setSearchQuery(screen.searchQuery);
        return Unit.INSTANCE;
    }
}
