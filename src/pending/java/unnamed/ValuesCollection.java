/*
 * Presents every value of a MapBasedMultimap as one live collection. clear, contains and iteration
 * go straight to the multimap, and size reads its totalSize field, so no scan is needed. Adding is
 * left to AbstractCollection, which rejects it.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ValuesCollection extends AbstractCollection {
    public final MapBasedMultimap val$map;

    public ValuesCollection(MapBasedMultimap map) {
        this.val$map = map;
    }

    @Override
    public final void clear() {
        this.val$map.clear();
    }

    @Override
    public final boolean contains(@NullableDecl Object o) {
        return this.val$map.containsValue(o);
    }

    @Override
    public final Iterator iterator() {
        return new ValueIterator(this.val$map);
    }

    @Override
    public final int size() {
        return this.val$map.totalSize;
    }
}
