package unnamed;

import kotlin.jvm.functions.Function2;

public final class SelfKeyedElement implements ContextElement, ContextKey {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final CoroutineContext2 plus(CoroutineContext2 context) {
        return ContextElementDefaults.plus(this, context);
    }

    @Override
    public final <E extends ContextElement> E get(ContextKey<E> key) {
        return Intrinsics2.areEqual(getKey(), key) ? (E) this : null;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ContextElement, ? extends R> operation) {
        return (R) operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext2 minusKey(ContextKey<?> key) {
        if (Intrinsics2.areEqual(getKey(), key)) {
            return EmptyContext.instance;
        }
        return this;
    }

    @Override
    public final ContextKey<?> getKey() {
        return this;
    }
}
