package unnamed;

import kotlin.Unit;

/**
 * A choice of the provider settings' number chooser (ChoiceListAction, mode 3: the archive row, -1 for
 * "auto detected", 0 for "no", 1 to 7), by kind. Kind 2: the value is stored in the account's extras under the
 * key that row shows (StringTableL 1; "auto detected" clears it), the accounts are saved and the menu is
 * built again. Other kinds throw.
 */
public final class ProviderNumberChoice implements Function0 {
    public final int value;
    public final int kind;
    public final ProviderSettingsMenu menu;

    public ProviderNumberChoice(int value, int kind, ProviderSettingsMenu menu) {
        this.value = value;
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ProviderSettingsMenu.invokeAndRefresh(() -> {
            this.menu.provider.extras.put(StringTableL.get(1), this.value == -1 ? null : String.valueOf(this.value));
            return Unit.INSTANCE;
        });
        this.menu.buildMenu();
        return Unit.INSTANCE;
    }
}
