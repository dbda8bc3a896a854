package unnamed;

/**
 * A position in an ElementList (ParserFactory.createCursor): index is the current element, from 0;
 * the empty cursor has no list and stands at -1.
 */
public final class ElementCursor {
    public final ElementList list;
    public int index;

    public ElementCursor() {
        this(null);
    }

    public ElementCursor(ElementList list) {
        this.list = list;
    }
}
