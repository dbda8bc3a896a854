package unnamed;

public final class ChildCountListener extends TransitionListener {
    public TransitionSet owner;

    public ChildCountListener() {
    }

    public final void onStart(Transition transition) {
        TransitionSet transitionSet = this.owner;
        // Only the first child to start starts the set.
        if (!transitionSet.started) {
            transitionSet.start();
            transitionSet.started = true;
        }
    }

    public final void onEnd(Transition transition) {
        TransitionSet transitionSet = this.owner;
        transitionSet.pendingChildren--;
        // The set ends when its last pending child ends. started is reset so a later play can
        // start it again.
        if (transitionSet.pendingChildren == 0) {
            transitionSet.started = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }
}
