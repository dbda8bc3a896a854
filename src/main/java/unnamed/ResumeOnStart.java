/*
 * Bridges a lifecycle listener to a suspended coroutine: onStart resumes the continuation, and
 * every other lifecycle event is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeOnStart implements StartListener {
    public final Continuation continuation;

    public ResumeOnStart(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart() {
        // Unit is the success value, so the resumed caller gets only the signal, no data.
        this.continuation.resumeWith(Unit.INSTANCE);

    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onStop() {
    }

}
