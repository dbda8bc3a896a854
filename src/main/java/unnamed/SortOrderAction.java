package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * A sort entry of the catalog's sort and filter dialog: the chosen order is stored, the catalog
 * is laid out again in it, and the dialog's entries are rebuilt so the check moves to it.
 */
public final class SortOrderAction implements Function0 {
    public final String order;
    public final SortableCatalogScreen screen;
    public final DialogBuilder dialog;
    public final DeferredAction7 options;

    public SortOrderAction(String order, SortableCatalogScreen screen, DialogBuilder dialog, DeferredAction7 options) {
        this.order = order;
        this.screen = screen;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        SettingsDefaults2.catalogSortOrder.set(this.order);
        this.screen.scheduleLayoutUpdate();
        this.dialog.setItems((List) this.options.invoke());
        return Unit.INSTANCE;
    }
}
