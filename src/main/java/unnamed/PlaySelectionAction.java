package unnamed;

/**
 * Programme-card checks told apart by kind. 23: the card's dialog is still showing (the archive
 * lookup of the menu key goes on only then, as the card's play path checks with TaskLambda 18).
 * 22 (the studio programme card's check, StudioAction kind 0) is lost: it throws.
 */
public final class PlaySelectionAction implements Function0 {
    public final int kind;
    public final DialogController owner;

    public PlaySelectionAction(int kind, DialogController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 23:
                return this.owner.dialog.isShowing();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
