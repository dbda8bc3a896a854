package unnamed;

public final class StartNextListener extends TransitionListener {
    public final Transition next;

    public StartNextListener(Transition transition) {
        this.next = transition;
    }

    public final void onEnd(Transition transition) {
        this.next.play();
        // Removes itself after firing, because play() adds a new listener on each run.
        transition.removeListener(this);
    }
}
