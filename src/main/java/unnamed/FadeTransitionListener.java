package unnamed;

import androidx.transition.Transition;

/**
 * The transition listener of a fade (FadeAnimatorListener): the served library's listener, with
 * the pause and resume steps taking no transition and the end-state and restore steps the copy
 * also has.
 */
public interface FadeTransitionListener extends Transition.TransitionListener {
    void onTransitionPause();

    void onTransitionResume();

    void onTransitionEndState(Transition transition);

    void onTransitionRestore(Transition transition);

    @Override
    default void onTransitionPause(Transition transition) {
        onTransitionPause();
    }

    @Override
    default void onTransitionResume(Transition transition) {
        onTransitionResume();
    }
}
