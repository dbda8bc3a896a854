package unnamed;

/**
 * Holds a name, an Account2 category and an integer rank, all set once at construction.
 */
public final class Descriptor {
    public final String name;
    public final Account2 category;
    public final int rank;

    public Descriptor(String str, Account2 account2, int i) {
        this.name = str;
        this.category = account2;
        this.rank = i;
    }
}
