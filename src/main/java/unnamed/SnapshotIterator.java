/*
 * Walks an Object array from index 0 to its end without copying it, and refuses removal.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

// Read-only iterator over an array snapshot.
public final class SnapshotIterator implements Iterator, KMappedMarker {

  public int index;
  public final Object[] array;

  // Ctor.
  public SnapshotIterator(Object[] array) {
    this.array = array;
  }

  @Override
  public final boolean hasNext() {
    return index < array.length;
  }

  @Override
  public final Object next() {
    // There is no bounds check: a call past the end surfaces as ArrayIndexOutOfBoundsException
    // from the array read.
    final int i = index++;
    final Object result = array[i];
    return result;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

}
