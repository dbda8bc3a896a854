/*
 * Read-only list iterator that forwards every navigation and index call to a wrapped ListIterator
 * and throws for each mutator. In this code, SynchronizedArrayList.listIterator builds it over a
 * fresh ArrayList copy, so moving through it never sees later edits to the list.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

// Read-only list iterator that delegates to an iterator over a snapshot copy.
public final class SnapshotListIterator implements ListIterator, KMappedMarker {

  public final ListIterator iterator;

  @Override
  public final void remove() {
    // All three mutators throw, because a write here would change only the copy and never the list
    // the caller holds.
    throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
  }

  @Override
  public final void add(final Object element) {
    throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
  }

  @Override
  public final void set(final Object o) {
    throw new UnsupportedOperationException("snapshot iterator: write through the list itself");
  }

  // Ctor.
  public SnapshotListIterator(final ListIterator iterator) {
    this.iterator = iterator;
  }

  @Override
  public final boolean hasNext() {
    return iterator.hasNext();
  }

  @Override
  public final Object next() {
    return iterator.next();
  }

  @Override
  public final int nextIndex() {
    final int i = iterator.nextIndex();
    return i;
  }

  @Override
  public final boolean hasPrevious() {
    final boolean hasPrevious = iterator.hasPrevious();
    return hasPrevious;
  }

  @Override
  public final Object previous() {
    final Object previous = iterator.previous();
    return previous;
  }

  @Override
  public final int previousIndex() {
    final int index = iterator.previousIndex();
    return index;
  }

}
