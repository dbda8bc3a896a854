package unnamed;

import kotlin.Unit;

/**
 * Kind 4: the sort chip of a VOD screen. As the search chip clears the search, a click on it
 * clears the sort: the screen goes back to the default order ("abc") and shows its items again.
 */
public final class SortChipAction implements Function0<Unit> {
    public final int kind;
    public final VodScreen screen;

    public SortChipAction(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 4:
                screen.settings.sortKey = "abc";
                screen.setSearchQuery(screen.searchQuery);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
