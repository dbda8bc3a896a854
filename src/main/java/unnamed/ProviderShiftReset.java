package unnamed;

import kotlin.Unit;

/**
 * The reset of the time-shift picker in a provider's settings (ActionRunner kind 13): drops the
 * account's shift, as picking no shift does (AncestorAdder kind 8).
 */
public final class ProviderShiftReset implements Function0<Unit> {
    public final ProviderSettingsMenu menu;

    public ProviderShiftReset(ProviderSettingsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final Unit invoke() {
        new AncestorAdder(8, this.menu).invoke(null);
        return Unit.INSTANCE;
    }
}
