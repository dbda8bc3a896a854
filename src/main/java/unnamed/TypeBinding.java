/*
 * Pairs a class with the view binder MultiTypeAdapter uses for matching items.
 */
package unnamed;

public final class TypeBinding<T> {
    /**
     * A null type matches every item.
     */
    public final Class<?> type;
    public final AbstractViewBinder<?, T> binder;

    public TypeBinding(Class<?> type,
                       AbstractViewBinder<?, T> binder) {
        this.type = type;
        this.binder = binder;
    }
}
