package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Run on the main thread when a source of a FallbackSourceChain answered its hello (RequestCallback
 * kind 1 gives kind 4): the waiting request goes to that source. Any other kind throws.
 */
public final class ResultTask implements Function0 {
    public final Object target;
    public final Object request;
    public final Object listener;
    public final Object errorHandler;
    public final int kind;

    public ResultTask(Object target, Object request, Object listener, Object errorHandler, int kind) {
        this.target = target;
        this.request = request;
        this.listener = listener;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 4) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ((HelloRequestBuilder) this.target).sendRequest((TransformState) this.request, (Function22) this.listener, (Function1) this.errorHandler);
        return Unit.INSTANCE;
    }
}
