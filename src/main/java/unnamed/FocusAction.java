package unnamed;

import kotlin.Unit;

/**
 * Kind 1 (a provider's attribute was being edited and the entry was cancelled): the provider's
 * attribute menu opens again.
 */
public final class FocusAction implements Function0 {
    public final ProviderSettingsMenu menu;
    public final int kind;

    public FocusAction(ProviderSettingsMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.menu.buildMenu();
        return Unit.INSTANCE;
    }
}
