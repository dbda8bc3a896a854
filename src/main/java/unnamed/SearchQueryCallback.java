package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The text entered in a selection list's search box (kind 2): the list opens again filtered by it,
 * as ClosureTask 7 reopens it with the earlier text when the search is cancelled.
 */
public final class SearchQueryCallback implements Function1<String, Unit> {
    public final int kind;
    public final SelectionDialogBuilder builder;

    public SearchQueryCallback(int kind, SelectionDialogBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Unit invoke(String query) {
        SelectionDialogBuilder.open(this.builder, query, 2);
        return Unit.INSTANCE;
    }
}
