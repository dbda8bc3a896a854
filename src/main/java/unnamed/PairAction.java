package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambdas of two values: kind 0 (a normalised link and its target, run on the playlist
 * thread) and kind 12 (a settings field editor's input check, given to DialogBuilder.addInput).
 * Their bodies are lost: each throws.
 */
public final class PairAction implements Function0, Function1 {
    public final Object first;
    public final Object second;
    public final int kind;

    public PairAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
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
