/*
 * Returns shared empty cursor and iterator objects, both at index -1, for lists whose size is
 * below 1, and new objects bound to the list otherwise.
 */
package unnamed;

public final class ParserFactory {
    public static final ElementCursor emptyCursor;
    public static final ElementIterator emptyIterator;

    static {
        ElementCursor cursor = new ElementCursor();
        cursor.index = -1;
        emptyCursor = cursor;
        ElementIterator iterator = new ElementIterator();
        iterator.index = -1;
        emptyIterator = iterator;
    }

    public static ElementCursor createCursor(ElementList list) {
        // Every empty list gets the same cursor instance, so any state changed on it is seen by
        // all such callers.
        return list.size < 1 ? emptyCursor : new ElementCursor(list);
    }

    public static ElementIterator createIterator(ElementList list) {
        if (list.size < 1) {
            return emptyIterator;
        }
        ElementIterator iterator = new ElementIterator(list);
        iterator.index = -1;
        return iterator;
    }
}
