package unnamed;

import kotlin.Unit;

/**
 * Two-argument callbacks picked by kind. Kind 8: the success listener of a hello request, which
 * reports 0 for a 2xx status and the status itself otherwise to the hello's RequestCallback.
 */
public final class BiCallbackLambda implements Function22<Integer, String, Unit> {
    public final int kind;
    public final Object target;

    public BiCallbackLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Integer code, String body) {
        switch (this.kind) {
            case 8:
                int status = code.intValue();
                ((RequestCallback) this.target).invoke(status >= 200 && status < 300 ? 0 : status);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
