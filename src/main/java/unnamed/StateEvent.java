package unnamed;

/** Posted on the event bus when the load state of the channel lists changes. */
public final class StateEvent {
    public final int kind;

    public StateEvent(int kind) {
        this.kind = kind;
    }
}
