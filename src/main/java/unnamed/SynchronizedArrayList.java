/*
 * List whose contents live in a lazily created ArrayList guarded by the instance monitor, where a
 * null list means no elements. Each method that can change the size updates the volatile
 * cachedSize before releasing the lock. getCount and isEmpty read that cache without locking, and
 * contains, containsAll, indexOf and lastIndexOf use it to answer an empty list without locking.
 * iterator, listIterator and subList return copies taken under the lock, so callers can iterate
 * without holding it and never see later changes.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import java.util.Collections;
import java.util.List;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ListIterator;

public final class SynchronizedArrayList<E> extends AbstractSizedList implements List {

  /**
   * Written under the lock by each size-changing method and read without it; volatile makes the
   * latest write visible, so a reader may see the count from just before a concurrent change but
   * never a stale one afterward.
   */
  public volatile int cachedSize;
  /**
   * Stays null until the first add, addAll, set or removeAt call; clear sets it back to null, so
   * null and empty both mean no elements.
   */
  public ArrayList list;

  /**
   * Bounds handling goes to CollectionUtils.getOrNull, whereas get indexes the list directly.
   */
  public final Object getElement(int index) {
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      return CollectionUtils.getOrNull(index, snapshot);
    }
  }

  /**
   * Returns the live list rather than a copy; every caller in this class uses it inside
   * synchronized(this) and copies or reads it before leaving.
   */
  public final java.util.List getListOrEmpty() {
    final ArrayList arrayList = this.list;
    if (arrayList != null) {
      return arrayList;
    }
    return EmptyList.INSTANCE;
  }

  // Ctor.
  public SynchronizedArrayList() {
    super(0);
  }

  // Get the list, or create a new one if it has not been initialized.
  public final ArrayList getOrCreateList() {
    // Not synchronized itself; every caller holds the lock, which prevents two threads from each
    // installing their own list.
    ArrayList arrayList = this.list;
    if (arrayList == null) {
      arrayList = new ArrayList();
      this.list = arrayList;
    }
    return arrayList;
  }

  @Override
  public final void add(final int index, final Object o) {
    synchronized (this) {
      final ArrayList arrayList = getOrCreateList();
      arrayList.add(index, o);
      cachedSize = arrayList.size();

      final Unit unit = Unit.INSTANCE;
    }
  }

  @Override
  public final boolean add(final Object element) {
    synchronized (this) {
      final ArrayList arrayList = getOrCreateList();
      arrayList.add(element);
      cachedSize = arrayList.size();
    }
    return true;
  }

  @Override
  public final boolean addAll(int index, Collection elements) {
    // An empty argument returns false without locking or creating the list.
    if (elements.isEmpty()) {
      return false;
    } else {
      synchronized (this) {
        final ArrayList arrayList = getOrCreateList();
        final boolean changed = arrayList.addAll(index, elements);
        cachedSize = arrayList.size();
        return changed;
      }
    }
  }

  @Override
  public final boolean addAll(Collection elements) {
    // As with the indexed overload, an empty argument skips the lock and the list creation.
    if (elements.isEmpty()) {
      return false;
    } else {
      synchronized (this) {
        final ArrayList arrayList = getOrCreateList();
        final boolean changed = arrayList.addAll(elements);
        cachedSize = arrayList.size();
        return changed;
      }
    }
  }

  @Override
  public final void clear() {
    synchronized (this) {
      // Drops the list rather than emptying it, so its storage can be freed and the next add
      // builds a new one.
      this.list = null;
      this.cachedSize = 0;

      final Unit unit = Unit.INSTANCE;
    }
  }

  @Override
  public final boolean contains(Object element) {
    // If a concurrent add slips past this lock-free zero check, the answer is the same as if the
    // call had run just before that add.
    if (this.getCount() == 0) {
      return false;
    }
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      return snapshot.contains(element);
    }
  }

  @Override
  public final boolean containsAll(Collection elements) {
    // With no elements, only an empty collection counts as contained.
    if (this.getCount() == 0) {
      return elements.isEmpty();
    }
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      return snapshot.containsAll(elements);
    }
  }

  @Override
  public final Object get(int index) {
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      // Throws IndexOutOfBoundsException for a bad index, including any index while the list is
      // null, because Kotlin's EmptyList rejects every get.
      final Object ref = snapshot.get(index);
      return ref;
    }
  }

  @Override
  public final int indexOf(Object element) {
    if (this.getCount() == 0) {
      return -1;
    }
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      return snapshot.indexOf(element);
    }
  }

  @Override
  public final boolean isEmpty() {
    return this.getCount() == 0;
  }

  @Override
  public final Iterator iterator() {
    synchronized (this) {
      // toArray copies under the lock, so the iterator reads a fixed snapshot, and later adds or
      // removes cannot raise ConcurrentModificationException in it.
      final Object[] snapshotArray = ((java.util.Collection) getListOrEmpty()).toArray(new Object[0]);
      final SnapshotIterator iterator = new SnapshotIterator(snapshotArray);
      return iterator;
    }
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (this.getCount() == 0) {
      return -1;
    }
    synchronized (this) {
      final java.util.List snapshot = getListOrEmpty();
      return snapshot.lastIndexOf(element);
    }
  }

  @Override
  public final ListIterator listIterator(int index) {
    final ArrayList snapshot;
    synchronized (this) {
      // Copies under the lock and builds the iterator outside it; the index is checked against the
      // copy, so a bad index throws from ArrayList.listIterator.
      snapshot = new ArrayList((java.util.Collection) getListOrEmpty());
    }
    final ListIterator inner = snapshot.listIterator(index);
    return new SnapshotListIterator(inner);
  }

  @Override
  public final boolean remove(Object element) {
    synchronized (this) {
      boolean changed;

      // An absent list is not created here, since there is nothing to remove from it.
      if (this.list != null) {
        changed = this.list.remove(element);
      } else {
        changed = false;
      }
      // The cached size is refreshed even when nothing changed.
      this.cachedSize = this.list != null ? this.list.size() : 0;
      return changed;
    }
  }

  @Override
  public final boolean removeAll(Collection elements) {
    synchronized (this) {
      boolean changed;

      if (this.list != null) {
        changed = this.list.removeAll((Collection) CollectionUtils.asCollection((Iterable) elements));
      } else {
        changed = false;
      }
      this.cachedSize = this.list != null ? this.list.size() : 0;
      return changed;
    }
  }

  @Override
  public final boolean retainAll(Collection elements) {
    synchronized (this) {
      boolean changed;

      if (this.list != null) {
        changed = this.list.retainAll((Collection) CollectionUtils.asCollection((Iterable) elements));
      } else {
        changed = false;
      }
      this.cachedSize = this.list != null ? this.list.size() : 0;
      return changed;
    }
  }

  @Override
  public final Object set(int index, Object o) {
    synchronized (this) {
      // Size does not change, so cachedSize is left alone; on a never-filled list this creates an
      // empty ArrayList and then set throws IndexOutOfBoundsException.
      final ArrayList arrayList = getOrCreateList();
      return arrayList.set(index, o);
    }
  }

  @Override
  public final void sort(final Comparator comparator) {
    // A null comparator leaves the order unchanged rather than falling back to natural ordering.
    if (comparator == null) {
      return;
    }
    synchronized (this) {
      final ArrayList arrayList = this.list;
      if (arrayList != null) {
        ListSorter.sortWith(arrayList, comparator);
        final Unit unit = Unit.INSTANCE;
      }
    }
  }

  @Override
  public final int getCount() {
    // Lock-free read of the volatile cache; isEmpty and the fast paths in the lookup methods are
    // built on it.
    return this.cachedSize;
  }

  @Override
  public final Object removeAt(int index) {
    synchronized (this) {
      // Creates an empty list if none exists, so removeAt on an empty instance throws
      // IndexOutOfBoundsException.
      final ArrayList arrayList = getOrCreateList();
      final Object removed = arrayList.remove(index);
      cachedSize = arrayList.size();
      return removed;
    }
  }

  @Override
  public final String toString() {
    synchronized (this) {
      final java.util.List arrayList = getListOrEmpty();
      return arrayList.toString();
    }
  }

  @Override
  public final java.util.List subList(int from, int to) {
    synchronized (this) {
      final java.util.List original = getListOrEmpty();
      final java.util.List subList = original.subList(from, to);
      final ArrayList copy = new ArrayList((java.util.Collection) subList);
      // The sub-list view is copied before the lock is released and then wrapped read-only, so
      // later changes to this list do not affect it and writes to it throw.
      return Collections.unmodifiableList(copy);
    }
  }

}
