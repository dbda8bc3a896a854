package unnamed;

/** Marks an iterator written for read-only use from Kotlin code (as kotlin.jvm.internal.markers.KMappedMarker). */
public interface ReadOnlyMarker {
}
