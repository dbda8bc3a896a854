/*
 * Sorted map view with one cache field that Java serialization skips.
 */
package unnamed;

public final class SerializableState extends AbstractSortedMapView {

    public transient ArrayListSupplier cachedState;
}
