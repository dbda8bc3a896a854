package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda of one value, chosen by kind. Kind 10 is given with the TrackRequest to
 * BaseCurve.open when a recorded track's channel is opened; its body is lost and, like any other
 * kind, it throws.
 */
public final class ActionCallback implements Function0, Function1 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }

    @Override
    public final Object invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
