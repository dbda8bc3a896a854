package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda given to DialogBuilder.addInput with the field's value handler (kind 10): its body
 * is lost, it throws.
 */
public final class InputCallback implements Function1 {
    public final int kind;
    public final Object target;

    public InputCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
