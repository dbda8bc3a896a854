package unnamed;

import kotlin.Unit;

public final class ResumeOnStart implements StartListener {
    public final ResumeTarget continuation;

    public ResumeOnStart(ResumeTarget continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart() {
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
