package unnamed;

import kotlin.Unit;

/**
 * The "trust these sources" item of the user EPG sources list (kind 0): the setting is flipped and
 * the list opens again showing it.
 */
public final class UserEpgTrustToggle implements Function0<Unit> {
    public final ActionContext context;
    public final int kind;

    public UserEpgTrustToggle(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        boolean trusted = Settings2.trustUserEpgSources.get(true);
        Settings2.trustUserEpgSources.set(Boolean.valueOf(!trusted));
        UserEpgSourcesKt.showUserEpgSourcesDialog(this.context);
        return Unit.INSTANCE;
    }
}
