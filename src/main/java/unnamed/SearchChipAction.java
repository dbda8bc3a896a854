package unnamed;

import kotlin.Unit;

/** The search chip of a VOD screen: a click clears the search, so the category shows all its entries again. */
public final class SearchChipAction implements Function0<Unit> {
    public final int kind;
    public final VodScreen screen;

    public SearchChipAction(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Unit invoke() {
        screen.setSearchQuery(null);
        return Unit.INSTANCE;
    }
}
