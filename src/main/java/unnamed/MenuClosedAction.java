package unnamed;

/**
 * Programme-card callbacks told apart by kind. 26: runs when the menu key's archive lookup finds
 * no airing.
 */
public final class MenuClosedAction implements Function0 {
    public final int kind;
    public final DialogController owner;

    public MenuClosedAction(int kind, DialogController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
