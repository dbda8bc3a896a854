package unnamed;

/** Sort key of an item for CommonUtils.sortByKey. Kind 4: an account's name, so the saved account list is kept in name order. */
public final class SortKeySelector implements SingleArgFunction {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        return ((Account2) item).name;
    }
}
