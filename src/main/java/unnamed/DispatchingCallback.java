package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands a value on to the callback, chosen by kind: 0 a request's answer (RequestLambda), 1 the
 * text entered in an input dialog (ActionTask5).
 */
public final class DispatchingCallback implements Function1 {
    public final int kind;
    public final Function1 callback;

    public DispatchingCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
            case 1:
                this.callback.invoke(value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
