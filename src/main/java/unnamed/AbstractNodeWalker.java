package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the linked entries of an ordered map from a start entry up to an end entry; the subclass
 * picks the direction through nextNode and previousNode.
 */
public abstract class AbstractNodeWalker<K, V> implements Iterator<Map.Entry<K, V>> {
    public Node2<K, V> expectedEnd;
    public Node2<K, V> next;

    public AbstractNodeWalker(Node2<K, V> start, Node2<K, V> expectedEnd) {
        this.expectedEnd = expectedEnd;
        this.next = start;
    }

    public abstract Node2<K, V> nextNode(Node2<K, V> node);

    public abstract Node2<K, V> previousNode(Node2<K, V> node);

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public Map.Entry<K, V> next() {
        Node2<K, V> result = this.next;
        this.next = (result == this.expectedEnd || this.expectedEnd == null) ? null : nextNode(result);
        return result;
    }
}
