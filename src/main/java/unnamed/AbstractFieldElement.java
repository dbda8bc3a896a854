package unnamed;

/**
 * The holder ReferenceLruMap keeps its references in (one per key of its 32 most recently used
 * entries). ReferenceLruMap reads none of its members; the holder's code is lost in this copy.
 */
public class AbstractFieldElement<T> {
}
