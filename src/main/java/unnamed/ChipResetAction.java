package unnamed;

import kotlin.Unit;

/**
 * Library chip actions, by kind. Kind 0: the provider chip of VodLibraryFragment clears the
 * chosen providers (all are shown again) and the current tab is reloaded.
 */
public final class ChipResetAction implements Function0<Unit> {
    public final VodLibraryFragment fragment;
    public final int kind;

    public ChipResetAction(VodLibraryFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                SettingsDefaults2.accountIds.set("");
                this.fragment.reloadCurrentTab();
                this.fragment.updateToolbar();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
