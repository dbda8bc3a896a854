/*
 * Iterates the DOM element nodes reached by walking next siblings from current, skipping text,
 * comment and other non-element nodes. The caller sets current to the first node to scan; null
 * gives an empty iteration. hasNext parks current on the next element, and next returns it and
 * moves current to its following sibling, so the two methods work in either order.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class XmlElementIterator implements Iterator, KMappedMarker {
    public Node current;

    @Override
    public boolean hasNext() {
        Node sibling = this.current;
        boolean z = false;
        while (true) {
            if (sibling == null) {
                break;
            }
            if (sibling instanceof Element) {
                this.current = sibling;
                break;
            }
            sibling = sibling.getNextSibling();
        }
        // When the walk finds no element, current keeps its earlier non-element value, so this
        // test gives false.
        if (this.current instanceof Element) {
            z = true;
        }
        return z;
    }

    @Override
    public Object next() {
        Node node;
        Node sibling = this.current;
        while (true) {
            if (sibling == null) {
                node = null;
                break;
            }
            if (sibling instanceof Element) {
                this.current = sibling;
                node = sibling;
                break;
            }
            sibling = sibling.getNextSibling();
        }
        Element element = node instanceof Element ? (Element) node : null;
        if (element != null) {
            // current may now be a text node or null; the next call skips forward from there.
            this.current = element.getNextSibling();
            return element;
        }
        throw new java.util.NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
