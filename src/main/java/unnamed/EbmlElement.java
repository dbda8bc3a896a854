/*
 * Immutable holder of an int id and a long end position for one element.
 */
package unnamed;

public final class EbmlElement {
    public final int elementId;
    public final long elementEnd;

    public EbmlElement(int i, long j) {
        this.elementId = i;
        this.elementEnd = j;
    }
}
