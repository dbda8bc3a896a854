/*
 * Steps through linked Node2 entries in their stored order: the walker's next step follows each
 * node's next link, and its previous step follows its previous link.
 */
package unnamed;

public final class AscendingNodeWalker<K, V> extends AbstractNodeWalker<K, V> {
    public AscendingNodeWalker(Node2<K, V> start, Node2<K, V> end) {
        super(start, end);
    }

    @Override // unnamed.AbstractNodeWalker
    public final Node2<K, V> previousNode(Node2<K, V> node) {
        return node.previous;
    }

    @Override // unnamed.AbstractNodeWalker
    public final Node2<K, V> nextNode(Node2<K, V> node) {
        return node.next;
    }
}
