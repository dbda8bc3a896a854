package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 14: the item predicate a VOD screen hands its list (DpadListController's onItemSelected
 * argument). Its body is not known here; the list controller does not call it.
 */
public final class ProgressAwareBinder implements Function1 {
    public final int kind;

    public ProgressAwareBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        throw new IllegalStateException("kind " + kind);
    }
}
