package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A category chosen in a sheet. Kind 1 hands the channel group (second) to the callback (first);
 * kind 7 filters the catalog screen of the sort menu (first) by the genre (second).
 */
public final class CategorySelectAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CategorySelectAction(Object first, Object second, int kind) {
        this(first, second, null, null, kind);
    }

    public CategorySelectAction(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ((Function1) this.first).invoke(this.second);
                return Unit.INSTANCE;
            default:
                ((SortOrderMenu) this.first).settings.setSearchQuery((String) this.second);
                return Unit.INSTANCE;
        }
    }
}
