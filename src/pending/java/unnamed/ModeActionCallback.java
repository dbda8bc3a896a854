package unnamed;

public final class ModeActionCallback implements Callback5 {
    public final int kind;
    public final ActionContext state;

    public ModeActionCallback(ActionContext state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kinds 0 and 1 both open the user EPG sources dialog. Kind 2 and any other value only invoke
     * callback when it is set. Every branch returns xj4.a.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActionContext state = this.state;
        switch (kind) {
            case 0:
                UserEpgSourcesKt.showUserEpgSourcesDialog(state);
                return xj4.a;
            case 1:
                UserEpgSourcesKt.showUserEpgSourcesDialog(state);
                return xj4.a;
            case 2: {
                Callback5<xj4> callback5 = state.callback;
                if (callback5 != null) {
                    callback5.invoke();
                }
                return xj4.a;
            }
            default: {
                Callback5<xj4> callback52 = state.callback;
                if (callback52 != null) {
                    callback52.invoke();
                }
                return xj4.a;
            }
        }
    }
}
