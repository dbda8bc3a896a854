package unnamed;

/**
 * Programme-card callbacks told apart by kind. 1: runs when the play path's archive lookup finds
 * no airing.
 */
public final class CardMenuAction implements Function0 {
    public final DialogController owner;
    public final int kind;

    public CardMenuAction(DialogController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
