/*
 * Acts as one listener shared by every child of a transition set. The first child that starts
 * starts the set once, guarded by the set's started flag. Each child end counts down the set's
 * running children, and the set ends when the count reaches zero. After it ends, each child
 * removes this listener.
 */
package unnamed;

import androidx.transition.Transition;
import androidx.transition.TransitionSet;
import androidx.transition.TransitionSetBridge;

public final class ChildCountListener extends androidx.transition.TransitionListenerAdapter {
    /**
     * Must be assigned before any child starts, because both callbacks act on this set.
     */
    public TransitionSet owner;

    public ChildCountListener() {
    }

    public final void onTransitionStart(Transition transition) {
        TransitionSet transitionSet = this.owner;
        if (!TransitionSetBridge.isStarted(transitionSet)) {
            TransitionSetBridge.start(transitionSet);
            TransitionSetBridge.setStarted(transitionSet, true);
        }
    }

    public final void onTransitionEnd(Transition transition) {
        TransitionSet transitionSet = this.owner;
        TransitionSetBridge.childEnded(transitionSet);
        if (TransitionSetBridge.runningChildren(transitionSet) == 0) {
            TransitionSetBridge.setStarted(transitionSet, false);
            TransitionSetBridge.end(transitionSet);
        }
        transition.removeListener(this);
    }
}
