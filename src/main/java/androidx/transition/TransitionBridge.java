package androidx.transition;

/**
 * Door to Transition's protected end(), which the copied animator listener of a transition
 * (AnimatorEndListener2, from the library's Transition.animate) calls when its animator ends.
 */
public final class TransitionBridge {

    private TransitionBridge() {
    }

    /** Ends the transition's run, as the library's own animator listener does. */
    public static void end(Transition transition) {
        transition.end();
    }
}
