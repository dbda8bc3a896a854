package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the check mark of a provider settings toggle row from the account's extras, by kind. Kind 4: the
 * inverted toggle (ProviderSettingsMenu.addToggleItem), checked unless the extra holds the "off" value
 * (the same comparison addToggleItem makes; TaskRunner6 kind 2 is the plain toggle).
 */
public final class ProviderToggleCheck implements Function1 {
    public final ProviderSettingsMenu menu;
    public final String key;
    public final int kind;

    public ProviderToggleCheck(ProviderSettingsMenu menu, String key, int kind) {
        this.menu = menu;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 4:
                ((SheetItem) item).setCheckState(!Equality.areEqual(this.menu.provider.extras.get(this.key), StringTableB.decode(0)));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
