package unnamed;

public abstract class ContextElementBase implements AbstractFieldElement {

    public final CompositeCallback<?> key;

    public ContextElementBase(CompositeCallback<?> key) {
        this.key = key;
    }

    @Override
    public final ContextChain plus(ContextChain context) {
        return Base64Codec.plus(this, context);
    }

    @Override
    public <E extends AbstractFieldElement> E get(CompositeCallback<E> key) {
        if (ObjectUtils.areEqual(getKey(), key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final <R> R fold(R r, Function22<? super R, ? super AbstractFieldElement, ? extends R> operation) {
        return (R) operation.invoke(r, this);
    }

    @Override
    public ContextChain minusKey(CompositeCallback<?> key) {
        if (ObjectUtils.areEqual(getKey(), key)) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final CompositeCallback<?> getKey() {
        return this.key;
    }
}
