/*
 * Abstract mutable collection base that gets its size by casting itself to BuilderValuesCollection
 * and asking that subclass's backing store.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class BaseSizedCollection extends AbstractCollection implements Collection, KMutableCollection {
    @Override
    public final int size() {
        return ((BuilderValuesCollection) this).backing.size();
    }
}
