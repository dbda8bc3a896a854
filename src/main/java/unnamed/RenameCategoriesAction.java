package unnamed;

import kotlin.Unit;

/**
 * Provider settings rows that first gather the provider's categories, by kind. Kind 1: the
 * "rename categories" row; the categories are gathered off the main thread (a spinner shows
 * while it takes long) and then the rename dialog opens (TaskDispatcher kind 15). Kind 2: the "remove some
 * categories" row; the same gathering (ActionRunner kind 14), then the category picker opens
 * (CategoryPickerTask).
 */
public final class RenameCategoriesAction implements Function0 {
    public final ProviderSettingsMenu menu;
    public final int kind;

    public RenameCategoriesAction(ProviderSettingsMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                FileScanner scanner = new FileScanner(this.menu.activity);
                Clock.runAsync(new TaskDispatcher4(this.menu, scanner, 15));
                return Unit.INSTANCE;
            }
            case 2: {
                FileScanner scanner = new FileScanner(this.menu.activity);
                Clock.runAsync(new ActionRunner(this.menu, scanner, 14));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
