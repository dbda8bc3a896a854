package unnamed;

/**
 * A map whose entries are linked in insertion order and that may be changed while it is walked
 * (the copy of the lifecycle library's safe-iterable map, which NodeIterator walks). Only its first
 * entry is in this copy; the map's own code is lost and nothing fills it.
 */
public class LinkedNodeMap<K, V> {
    /** The first entry, or null when the map is empty. */
    public Node2<K, V> head;
}
