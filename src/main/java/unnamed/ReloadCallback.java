package unnamed;

import kotlin.Unit;

/**
 * What follows a reload, by kind: 0 rebuilds the provider settings menu whose provider was
 * reloaded, 1 announces the newly active profile (as ProfileManager.reloadProfiles does), so the
 * screens read its settings; any other kind refreshes the providers list it was given.
 */
public final class ReloadCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ReloadCallback(int kind) {
        this(kind, null);
    }

    public ReloadCallback(Object target, int kind) {
        this(kind, target);
    }

    public ReloadCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ProviderSettingsMenu) this.target).buildMenu();
                return Unit.INSTANCE;
            case 1:
                PlaybackListeners.dispatch(new ProfileChangedEvent(28));
                return Unit.INSTANCE;
            default:
                ((ProvidersDialog) this.target).reloadItems();
                return Unit.INSTANCE;
        }
    }
}
