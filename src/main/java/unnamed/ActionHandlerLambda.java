package unnamed;

/**
 * A small function chosen by kind (the callers once named it ActionHandler, which is the player's
 * action class): kind 15 the status text's lazy VPN check of a browse fragment (whether the
 * active network is a VPN: VpnChecker), kind 22 the close action of the provider picker
 * (DispatchingAction2 kind 21), whose work is lost in this copy.
 */
public final class ActionHandlerLambda implements Function0 {
    public final int kind;
    public final Object payload;

    public ActionHandlerLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 15) {
            return Boolean.valueOf(VpnChecker.isActive());
        }
        throw new IllegalStateException("ActionHandlerLambda kind " + this.kind + " is lost in this copy");
    }
}
