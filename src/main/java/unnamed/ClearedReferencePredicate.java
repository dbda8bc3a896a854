package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Accepts the weak references whose view is gone, so a list of them can be pruned. */
public final class ClearedReferencePredicate implements Function1<WeakReference<?>, Boolean> {
    @Override
    public final Boolean invoke(WeakReference<?> reference) {
        return reference.get() == null;
    }
}
