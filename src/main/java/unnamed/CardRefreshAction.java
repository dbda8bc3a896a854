package unnamed;

import kotlin.Unit;

/**
 * Programme-card callbacks told apart by kind. 1: after an airing was started from the card, the
 * card reloads its state (resume point, buttons).
 */
public final class CardRefreshAction implements Function0 {
    public final DialogController owner;
    public final int kind;

    public CardRefreshAction(DialogController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                this.owner.postRefresh();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
