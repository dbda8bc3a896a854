/*
 * Yields the chars from first to last, moving by a signed step and returning each one as an
 * Object; the iteration ends when the current value equals last.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class CharRangeIterator implements Iterator, KMappedMarker {

  public final int step;
  public final int last;
  public boolean hasNext;
  public int next;

  @Override
  public final boolean hasNext() {
    return hasNext;
  }

  @Override
  public final Object next() {
    final int current = next;
    // Reaching last returns it and ends the iteration, so 'a' to 'e' by 2 gives a, c, e; last must
    // be reachable from first in whole steps.
    if (current == last) {
      if (!hasNext) {
        Errors.noSuchElement();
        return '\0';
      }
      hasNext = false;
      return (char) current;
    }
    next = step + current;
    return (char) current;
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  // Ctor.
  public CharRangeIterator(char first, char last, int step) {
    this.step = step;
    this.last = (int) last;
    // The range is non-empty when first is not past last in the step's direction; an empty range
    // starts with hasNext false.
    this.hasNext = step > 0 ? ObjectUtils.compare(first, last) <= 0 : ObjectUtils.compare(first, last) >= 0;
    this.next = !this.hasNext ? (int) last : (int) first;
  }
}
