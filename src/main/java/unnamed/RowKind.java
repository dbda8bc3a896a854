package unnamed;

/**
 * Kind of a recommendation row: because of a watched title, a genre, fresh titles (of a genre), a
 * person, a category, or a collection. Row titles and ranks go by ordinal.
 */
public enum RowKind {
    Because,
    Genre,
    Fresh,
    Person,
    Category,
    Collection
}
