/*
 * Live view of the values of a Kotlin MapBuilder. Reads and clear go straight to the backing map,
 * and add and addAll always throw because a value cannot be inserted without a key. remove works
 * on the builder's internal arrays directly and deletes one matching live entry. removeAll and
 * retainAll check that the builder is still mutable before handing over to the base class.
 */
package unnamed;

import kotlin.collections.builders.MapBuilder;
import java.util.Collection;
import java.util.Iterator;

public final class BuilderValuesCollection extends BaseSizedCollection {
    /**
     * Shared with the map, so changes to either side show up through this view.
     */
    public final MapBuilder backing;

    public BuilderValuesCollection(MapBuilder backing) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsValue(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder arrayMap = this.backing;
        arrayMap.getClass();
        return new MapBuilder.ValuesItr(arrayMap);
    }

    @Override
    public final boolean remove(Object obj) {
        MapBuilder arrayMap = this.backing;
        arrayMap.checkIsMutable$kotlin_stdlib();
        // Starts one past the last used slot, because the loop decrements before it reads.
        int index = MapBuilderFields.length(arrayMap);
        int found;
        // scan from the end for a live slot holding the value
        while (true) {
            found = -1;
            if (--index < 0) {
                break;
            }
            // Slots with a negative presence value are skipped even if a stale value there
            // matches. Since the scan runs downward, the highest matching slot is the one removed.
            if (MapBuilderFields.presenceArray(arrayMap)[index] >= 0 && Equality.areEqual(MapBuilderFields.valuesArray(arrayMap)[index], obj)) {
                found = index;
                break;
            }
        }
        // found is still -1 when nothing matched, so the map is left unchanged.
        if (found < 0) {
            return false;
        }
        MapBuilderFields.removeEntryAt(arrayMap, found);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // Checked up front so a read-only builder fails even when the given collection is empty.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
