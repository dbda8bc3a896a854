package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Creation extras that are filled in with put (the copy of MutableCreationExtras). The entries
 * live in the served CreationExtras' own map (its Kotlin-internal getter), as in
 * MutableCreationExtras, so copies made by the served ViewModelProvider keep them.
 */
public final class ExtrasMap extends CreationExtras {

    /** The copy's constructor takes the initial extras' default mask; it starts empty. */
    public ExtrasMap(int ignored) {
    }

    public final void put(CreationExtras.Key key, Object value) {
        getMap$lifecycle_viewmodel_release().put(key, value);
    }

    @Override
    public final <T> T get(CreationExtras.Key<T> key) {
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}
