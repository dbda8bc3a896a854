package unnamed;

/** Marks a collection written for read-only use from Kotlin code (as kotlin.jvm.internal.markers.KMappedMarker). */
public interface IndexedCollection {
}
