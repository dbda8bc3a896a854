/*
 * Callback for SortOrderMenu whose kind picks the action. Kind 0 resets the owner's filters. Any
 * other kind flips the toggled flag on the shared AppState2 controller, then calls
 * restoreSelf(true) on the owner's settings.
 */
package unnamed;

import kotlin.Unit;

public final class ValueAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final SortOrderMenu owner;

    public ValueAction(SortOrderMenu sortOrderMenu, int i) {
        this.kind = i;
        this.owner = sortOrderMenu;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.resetFilters();
                return Unit.INSTANCE;
            default:
                AppState2 executor2 = AppState2.INSTANCE;
                executor2.getClass();
                TreeIndex controller = AppState2.controller;
                boolean enabled = !controller.toggled;
                executor2.getClass();
                controller.toggled = enabled;
                this.owner.settings.restoreSelf(true);
                return Unit.INSTANCE;
        }
    }
}
