package unnamed;

/**
 * A growable list of ASN.1 values, gathered before they are handed to a sequence or set.
 */
public final class ElementList {
    public static final ViewFactory[] EMPTY = new ViewFactory[0];

    public ViewFactory[] elements;
    public int size;

    public ElementList() {
        this(10);
    }

    public ElementList(int capacity) {
        this.elements = capacity == 0 ? EMPTY : new ViewFactory[capacity];
        this.size = 0;
    }

    public void add(ViewFactory element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        if (size == elements.length) {
            ViewFactory[] grown = new ViewFactory[Math.max(elements.length, 4) * 2];
            System.arraycopy(elements, 0, grown, 0, size);
            elements = grown;
        }
        elements[size++] = element;
    }

    public ViewFactory get(int index) {
        if (index >= size) {
            throw new ArrayIndexOutOfBoundsException(index + " >= " + size);
        }
        return elements[index];
    }

    public int size() {
        return size;
    }

    /** The elements added so far, in a new array of exactly their number. */
    public ViewFactory[] toElementArray() {
        if (size == 0) {
            return EMPTY;
        }
        ViewFactory[] copy = new ViewFactory[size];
        System.arraycopy(elements, 0, copy, 0, size);
        return copy;
    }
}
