package unnamed;

/** The text filter of a list: the query typed, and what applies it to the list. */
public final class QueryFilterState {
    public String query;
    public final Function0 onApply;

    public QueryFilterState(String query, Function0 onApply) {
        this.query = query;
        this.onApply = onApply;
    }

    public final void apply() {
        this.onApply.invoke();
    }
}
