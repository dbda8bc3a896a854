/*
 * A singleton coroutine context element that is its own key. get, minusKey and fold treat it as a
 * one-element context, and plus uses Kotlin's default element behavior.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class SelfKeyedElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Returns this object only when the key matches its own key as judged by
        // Intrinsics2.areEqual, and null for any other key.
        return Intrinsics2.areEqual(getKey(), key) ? (E) this : null;
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // With a single element, fold applies the operation exactly once, to the initial value and
        // this object.
        return (R) operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (Intrinsics2.areEqual(getKey(), key)) {
            // Removing its own key leaves the empty context; any other key leaves this context
            // unchanged.
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this;
    }
}
