package unnamed;

import kotlin.Unit;

/**
 * Callbacks of a settings row, picked by kind (OptionsProvider2 24 hands kind 2 to the storage
 * location chooser, ActivityActionInvoker 3). Kind 2 runs the row's callback once a choice was
 * made, as CallbackRunner's kinds do after theirs (judged from them: the body is lost); other kinds
 * are not in this copy and throw.
 */
public final class ProxyCallback implements Function0 {
    public final ActionContext context;
    public final int kind;

    public ProxyCallback(ActionContext context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            kotlin.jvm.functions.Function0 callback = this.context.callback;
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
