/*
 * Function0 that rebuilds and reshows the whole provider settings dialog by calling buildMenu;
 * CategoryPickerTask hands it to the picker.
 */
package unnamed;

import kotlin.Unit;

public final class RebuildAction implements Function0<Unit> {
    public final ProviderSettingsMenu menu;

    public RebuildAction(ProviderSettingsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final Unit invoke() {
        this.menu.buildMenu();
        return Unit.INSTANCE;
    }
}
