package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda given to DialogBuilder.addInput with the field's value handler (kind 10): the text
 * entered goes to the handler normalised, as from the plain text input.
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
        if (this.kind == 10) {
            return new CallbackDispatcher4(12, this.target).invoke(arg);
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
