package unnamed;

import kotlin.Unit;

/** Runs the callback it was given: a text dialog's cancel that hands control back to its caller (BackgroundTask's new-category input). */
public final class CallbackInvoker implements Function0 {
    public final kotlin.jvm.functions.Function0 callback;
    public final int kind;

    public CallbackInvoker(kotlin.jvm.functions.Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
