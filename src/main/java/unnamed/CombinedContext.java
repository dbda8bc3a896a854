/*
 * Holds coroutine context elements as a left-nested chain, each node pairing an older context with
 * one newer element. Lookups walk from the newest element leftward, fold visits elements oldest
 * first, and minusKey rebuilds only the nodes in front of the removed element while reusing the
 * rest. Combining goes through the Kotlin default plus, and equality compares element sets without
 * regard to node order.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class CombinedContext implements CoroutineContext, Serializable {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    @Override
    public final <E extends Element> E get(Key<E> key) {
        // Iterates instead of recursing so deep chains don't grow the stack; element.get returns
        // the element only when its key matches, and the leftmost non-combined context answers the
        // last lookup.
        CombinedContext current = this;
        while (true) {
            E e2 = (E) current.element.get(key);
            if (e2 != null) {
                return e2;
            }
            CoroutineContext next = current.left;
            if (next instanceof CombinedContext) {
                current = (CombinedContext) next;
            } else {
                return next.get(key);
            }
        }
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        // Folding left first makes the accumulator see elements oldest to newest: for
        // Combined(Combined(A,B),C) the operation runs on A, then B, then C.
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext minusKey(Key<?> key) {
        Element element = this.element;
        // The removed element is here, so the older chain is returned untouched.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext minusKey = left.minusKey(key);
        // Nothing was removed further left, so this node is reused instead of allocating a new
        // one.
        if (minusKey == left) {
            return this;
        }
        // Only this element remains: Combined(A,B) minus A's key yields B itself rather than a
        // node with an empty left.
        if (minusKey == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(minusKey, element);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CombinedContext) {
                CombinedContext other = (CombinedContext) obj;
                // both chains must hold the same number of elements
                int otherSize = 2;
                // Counts start at 2 because the deepest node's left is a plain element;
                // Combined(Combined(A,B),C) counts 3.
                CombinedContext node = other;
                while (node.left instanceof CombinedContext) {
                    node = (CombinedContext) node.left;
                    otherSize++;
                }
                int size = 2;
                node = this;
                while (node.left instanceof CombinedContext) {
                    node = (CombinedContext) node.left;
                    size++;
                }
                if (otherSize == size) {
                    // With equal counts, the contexts are equal when every element of this chain
                    // is found equal in other by its key.
                    CombinedContext cur = this;
                    boolean z2;
                    do {
                        Element element = cur.element;
                        if (!Intrinsics.areEqual(other.get(element.getKey()), element)) {
                            z2 = false;
                            break;
                        }
                        CoroutineContext next = cur.left;
                        if (next instanceof CombinedContext) {
                            cur = (CombinedContext) next;
                            continue;
                        }
                        Element nextElement = (Element) next;
                        z2 = Intrinsics.areEqual(other.get(nextElement.getKey()), nextElement);
                        break;

                    } while (true);

                    if (z2) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A sum ignores order, which fits equals, since that does not compare node positions.
        return left.hashCode() + element.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + (String) fold("", new StringFolder(0)) + "]";
    }
}
