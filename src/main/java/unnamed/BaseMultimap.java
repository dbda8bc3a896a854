/*
 * Gives multimaps that keep one value collection per key in backingMap() their shared behavior.
 * equals, hashCode and toString all delegate to that map, so any two KeyValuesMap objects with
 * equal backing maps are equal. The transient view fields start null and, per their annotation,
 * stay non-null once set.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class BaseMultimap<K, V> implements KeyValuesMap<K, V> {
    @MonotonicNonNullDecl
    public transient Set<K> keySet;
    @MonotonicNonNullDecl
    public transient Collection<V> valuesView;
    @MonotonicNonNullDecl
    public transient Map<K, Collection<V>> asMap;

    public BaseMultimap() {
    }

    /**
     * Scans each key's collection in turn and stops at the first match, so a miss costs a pass
     * over every stored value.
     */
    public boolean containsValue(@NullableDecl Object value) {
        Iterator it = backingMap().values().iterator();
        while (it.hasNext()) {
            if (((Collection) it.next()).contains(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(@NullableDecl Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof KeyValuesMap)) {
            return false;
        }
        KeyValuesMap<?, ?> that = (KeyValuesMap) object;
        return backingMap().equals(that.backingMap());
    }

    @Override
    public final int hashCode() {
        return backingMap().hashCode();
    }

    @Override
    public final String toString() {
        return backingMap().toString();
    }

    public BaseMultimap(int i) {
    }
}
