/*
 * Walks a LinkedNodeMap from its head along next links, beginning in a before-start state. When
 * remove(node) hits the current node, the cursor moves back to that node's predecessor, so the
 * next call to next() continues from the predecessor's next link.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends AbstractNodeIterator implements Iterator {
    public boolean isBeforeStart;
    public Node2 currentNode;
    public final LinkedNodeMap map;

    {
        // Starting before the head makes the first next() return map.head instead of skipping past
        // it.
        this.isBeforeStart = true;
    }

    public NodeIterator(LinkedNodeMap nodeMap) {
        this.map = nodeMap;
    }

    // Steps back when the current node is removed, so iteration can continue.
    @Override // unnamed.AbstractNodeIterator
    public final void remove(Node2 node) {
        if (node == this.currentNode) {
            this.currentNode = this.currentNode.previous;
            // Removing the head leaves a null predecessor, which puts the cursor back before
            // start, so next() reads map.head again.
            this.isBeforeStart = this.currentNode == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.isBeforeStart) {
            // Before the walk starts, a next element exists exactly when the map has a head.
            return this.map.head != null;
        }
        Node2 node = this.currentNode;
        return (node == null || node.next == null) ? false : true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.isBeforeStart) {
            this.isBeforeStart = false;
            this.currentNode = this.map.head;
        } else {
            // Once past the end, next() returns null rather than throwing NoSuchElementException.
            this.currentNode = this.currentNode != null ? this.currentNode.next : null;
        }
        return this.currentNode;
    }
}
