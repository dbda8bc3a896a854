package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionAnimatorsBridge;

public final class StartNextListener extends androidx.transition.TransitionListenerAdapter {
    public final Transition next;

    public StartNextListener(Transition transition) {
        this.next = transition;
    }

    public final void onTransitionEnd(Transition transition) {
        TransitionAnimatorsBridge.runAnimators(this.next);
        // Removes itself after firing, because runAnimators() adds a new listener on each run.
        transition.removeListener(this);
    }
}
