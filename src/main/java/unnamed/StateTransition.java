package unnamed;

/** A lifecycle step of an activity, handed to the observers of its dialogs (state 3: it ends). */
public final class StateTransition {
    public final int state;

    public StateTransition(int state) {
        this.state = state;
    }
}
