package unnamed;

import java.util.Iterator;

/**
 * The key set of an immutable map (FrozenMap.keySet), backed by the list of its keys.
 */
public final class KeySetView2 extends ImmutableSetBase {
    public final transient ImmutableList list;

    public KeySetView2(ImmutableList list) {
        this.list = list;
    }

    @Override
    public final ImmutableList createAsList() {
        return this.list;
    }

    @Override
    public final Iterator iterator() {
        return this.list.iterator();
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final boolean contains(Object object) {
        return this.list.contains(object);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }
}
