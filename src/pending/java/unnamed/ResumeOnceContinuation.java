/*
 * Continuation whose resume decides its path through an atomically updated int. When the state is
 * 0, it changes the state to 2 and returns without resuming the parent. When the state is 1, it
 * resumes the intercepted parent in cancellable form with the recovered result. Any other state is
 * reported as "Already resumed". resumeWith takes the same path.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceContinuation extends ScopedCoroutine {
    /**
     * The updater reaches _decision$volatile by name, so that field must keep this exact name and
     * stay a volatile int.
     */
    public static final AtomicIntegerFieldUpdater DECISION = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision$volatile");
    private volatile int _decision$volatile;

    // Not meant to be called; always throws.
    public ResumeOnceContinuation() {
        super(null, null);
        throw null;
    }

    @Override
    public final void resumeWith(Object o) {
        resume(o);
    }

    @Override
    public final void resume(Object o) {
        while (true) {
            int cur = DECISION.get(this);

            switch (cur) {
                case 0:
                    // A failed compareAndSet means the state changed in between, so the loop
                    // re-reads it and takes the branch for the new value.
                    if (!DECISION.compareAndSet(this, 0, 2)) {
                        continue;
                    }
                    return;
                case 1:
                    Continuation2 d = ContinuationUtils.intercepted(parent);
                    Object result = Closeables.recoverResult(o);
                    FieldArithmetic.resumeCancellable(result, d);
                    return;
                default:
                    CompositeCallback.throwState("Already resumed");
                    return;
            }
        }

    }

    public ResumeOnceContinuation(ExecutionContext context, ContinuationNode continuation) {
        super(context, continuation);
    }

}
