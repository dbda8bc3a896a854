package unnamed;

/** Marks a map or iterator written for read-only use from Kotlin code (as kotlin.jvm.internal.markers.KMappedMarker). */
public interface IteratorMarker {
}
