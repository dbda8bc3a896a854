package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/** Picks the cast button references whose view is gone, so the list drops them. */
public final class ProxyComparator implements Function1 {
    public final int kind;

    public ProxyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return ((WeakReference) obj).get() == null;
    }
}
