package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Run on the main thread when a source of a FallbackSourceChain refused its hello (RequestCallback
 * kind 1 gives kind 6): the chain tries its next source with the waiting request. Any other kind
 * throws.
 */
public final class ChainTask implements Function0 {
    public final Object chain;
    public final Object request;
    public final Object listener;
    public final Object errorHandler;
    public final int kind;

    public ChainTask(Object chain, Object request, Object listener, Object errorHandler, int kind) {
        this.chain = chain;
        this.request = request;
        this.listener = listener;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 6) {
            throw new IllegalStateException("kind " + this.kind);
        }
        ((FallbackSourceChain) this.chain).tryNext((TransformState) this.request, (Function22) this.listener, (Function1) this.errorHandler);
        return Unit.INSTANCE;
    }
}
