/*
 * run delegates to invoke, which switches on kind and casts inner to the type that kind expects. A
 * kind paired with the wrong object fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

/** Runs a wrapped task when invoked: kind 0 a task (Function0), kind 1 another WrapTask. */
public final class WrapTask implements Function0, Runnable {
    public final Object inner;
    public final int kind;

    public WrapTask(Object inner, int kind) {
        this.inner = inner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((kotlin.jvm.functions.Function0) this.inner).invoke();
                return Unit.INSTANCE;
            case 1:
                ((WrapTask) this.inner).run();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 fails only on the first call, not at construction.
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final void run() {
        invoke();
    }
}
