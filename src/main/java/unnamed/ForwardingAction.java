/*
 * Function0 that rebuilds a ProviderSettingsMenu. Whatever the kind value, invoke() calls
 * buildMenu() on the target and returns Unit, so kind has no effect on the outcome.
 */
package unnamed;

import kotlin.Unit;

public final class ForwardingAction implements Function0 {
    public final int kind;
    public final ProviderSettingsMenu target;

    /**
     * Arguments arrive as the menu first, then the kind.
     */
    public ForwardingAction(ProviderSettingsMenu p, int k) {
        kind = k;
        target = p;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ProviderSettingsMenu menu = target;
                menu.buildMenu();
                return Unit.INSTANCE;
            }
            case 1: {
                ProviderSettingsMenu menu = target;
                menu.buildMenu();
                return Unit.INSTANCE;
            }
            default: {
                ProviderSettingsMenu menu = target;
                menu.buildMenu();
                return Unit.INSTANCE;
            }
        }
    }
}
