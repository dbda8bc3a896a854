package unnamed;

import kotlin.Unit;

/**
 * Provider settings rows by kind. Kind 1: the "reload data" confirmation's yes: the account's data is
 * reloaded (ProviderReloader, with its report dialog). Kind 2: the "can not be edited" row (unchecked while
 * the menu shows): the account is locked against editing (extra "noed" = "1", which Account2.isSelectable
 * reads) and the accounts are saved; the menu closes on the choice. Other kinds throw.
 */
public final class ProviderSettingsAction implements Function0 {
    public final ProviderSettingsMenu menu;
    public final int kind;

    public ProviderSettingsAction(ProviderSettingsMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // Mask 62: not silent, the store from the account's type, no callbacks.
                new ProviderReloader(this.menu.provider, null, null, null, null, 62).reload(this.menu.activity);
                return Unit.INSTANCE;
            case 2:
                ProviderSettingsMenu.invokeAndRefresh(() -> {
                    this.menu.provider.extras.put("noed", "1");
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
