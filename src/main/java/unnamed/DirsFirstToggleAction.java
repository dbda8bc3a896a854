package unnamed;

import kotlin.Unit;

/** The "directories first" item of the sort menu: flips the setting and shows the catalog screen (menu.settings) in the new order. */
public final class DirsFirstToggleAction implements Function0 {
    public final SortOrderMenu menu;
    public final DialogBuilder dialog;
    public final FilterTask checkStates;

    public DirsFirstToggleAction(SortOrderMenu menu, DialogBuilder dialog, FilterTask checkStates) {
        this.menu = menu;
        this.dialog = dialog;
        this.checkStates = checkStates;
    }

    @Override
    public final Object invoke() {
        boolean dirsFirst = !SettingsDefaults2.DIRS_FIRST.get();
        SettingsDefaults2.DIRS_FIRST.set(Boolean.valueOf(dirsFirst));
        VodScreen screen = this.menu.settings;
        screen.settings.foldersFirst = dirsFirst;
        screen.setSearchQuery(screen.searchQuery);
        return Unit.INSTANCE;
    }
}
