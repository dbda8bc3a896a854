package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Programme-card list callbacks told apart by kind. 13: the airing list, scrolled to its start,
 * shows a new first row; the card selects that airing, as a click on the row does
 * (RowClickListener): the description and the buttons follow it.
 */
public final class ItemCountAction implements Function1 {
    public final int kind;
    public final DialogController owner;

    public ItemCountAction(int kind, DialogController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.kind) {
            case 13: {
                DialogController owner = this.owner;
                owner.selectedIndex = ((RowItem) item).index;
                owner.updateDescription();
                owner.buildButtons();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
