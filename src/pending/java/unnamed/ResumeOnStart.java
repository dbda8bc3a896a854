package unnamed;

public final class ResumeOnStart implements StartListener {
    public final ResumeTarget continuation;

    public ResumeOnStart(ResumeTarget continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onStart() {
        this.continuation.resumeWith(Unit.a);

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
