package unnamed;

/**
 * An iterator over a LinkedNodeMap that is told when an entry is removed while it walks, so it can
 * step past it (NodeIterator).
 */
public abstract class AbstractNodeIterator {
    public abstract void remove(Node2 node);
}
