package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the answer of a request sent through MediaSourceHolder's chain to a handler that takes
 * the response text. Kind 0 is the success listener (code, body): the body goes on. Kind 1 is the
 * error listener: the handler gets null, as it does for a request with no answer.
 */
public final class RequestResultListener implements Function22, Function1 {
    public final int kind;
    public final Function1 result;
    public final TransformState request;

    public RequestResultListener(int kind, Function1 result, TransformState request) {
        this.kind = kind;
        this.result = result;
        this.request = request;
    }

    @Override
    public final Object invoke(Object code, Object body) {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.result.invoke(body);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object error) {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        this.result.invoke(null);
        return Unit.INSTANCE;
    }
}
