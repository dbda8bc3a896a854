package unnamed;

import kotlin.Unit;

/**
 * Programme-card buttons on one airing, told apart by kind (kinds 0 and 1 of this shape are
 * SaveRecordingAction and SwitchableTask). 2: the "first airing" button plays that airing, as the
 * continue and latest buttons do.
 */
public final class PlayIndexAction implements Function0 {
    public final int index;
    public final int kind;
    public final DialogController owner;

    public PlayIndexAction(int index, int kind, DialogController owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2:
                this.owner.showMenuWithDialog(this.index);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
