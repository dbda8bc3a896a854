package unnamed;

import kotlin.Unit;

/**
 * Provider settings rows by kind. Kind 1: the "reload data" confirmation's yes: the account's data is
 * reloaded (ProviderReloader, with its report dialog). Kind 2 (the "can not be edited" row) has no body in
 * this copy and throws.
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
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
