package unnamed;

import kotlin.Unit;

/**
 * Kind 0: the "apply" item of a selection list that has a provider step (SelectionDialogBuilder):
 * the step runs with the choices made.
 */
public final class ProviderApplyAction implements Function0 {
    public final ArgTask provider;
    public final int kind;

    public ProviderApplyAction(ArgTask provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.provider.invoke();
        return Unit.INSTANCE;
    }
}
