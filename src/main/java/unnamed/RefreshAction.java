/*
 * Function0 that reopens the mappings list through showMappingsMenu; FetchTask hands it to the
 * text input dialog.
 */
package unnamed;

import kotlin.Unit;

public final class RefreshAction implements Function0<Unit> {
    public final ProviderSettingsMenu menu;

    public RefreshAction(ProviderSettingsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final Unit invoke() {
        this.menu.showMappingsMenu();
        return Unit.INSTANCE;
    }
}
