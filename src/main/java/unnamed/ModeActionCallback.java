package unnamed;

import kotlin.Unit;

public final class ModeActionCallback implements Function0 {
    public final int kind;
    public final ActionContext state;

    public ModeActionCallback(ActionContext state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kinds 0 and 1 both open the user EPG sources dialog. Kind 2 and any other value only invoke
     * callback when it is set. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActionContext state = this.state;
        switch (kind) {
            case 0:
                UserEpgSourcesKt.showUserEpgSourcesDialog(state);
                return Unit.INSTANCE;
            case 1:
                UserEpgSourcesKt.showUserEpgSourcesDialog(state);
                return Unit.INSTANCE;
            case 2: {
                Function0<Unit> callback5 = state.callback;
                if (callback5 != null) {
                    callback5.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> callback52 = state.callback;
                if (callback52 != null) {
                    callback52.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
