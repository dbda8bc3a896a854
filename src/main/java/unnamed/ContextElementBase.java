/*
 * A coroutine context element that serves as its own single-entry context, identified by the key
 * passed to its constructor. get and minusKey compare the requested key with that key. On a match
 * get returns the element itself and minusKey returns the empty context; on a miss get returns
 * null and minusKey returns the element unchanged. fold applies the operation once, to this
 * element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContextElementBase implements CoroutineContext.Element {

    public final CoroutineContext.Key<?> key;

    public ContextElementBase(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        if (ObjectUtils.areEqual(getKey(), key)) {
            return (E) this;
        }
        return null;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return (R) operation.invoke(r, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        if (ObjectUtils.areEqual(getKey(), key)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }
}
