package unnamed;

/** Work for the player controller once the app is ready, chosen by kind; no kind's work is known. */
public final class RunnableAction implements Function0 {
    public final int kind;
    public final PlayerController2 controller;
    public final Function0 onDone;

    public RunnableAction(PlayerController2 controller, Function0 onDone, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
