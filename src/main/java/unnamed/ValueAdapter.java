/*
 * Abstract set of operations on untyped values: size, hash, iteration as an UnknownFieldSet,
 * merging an old value with a new one, release, and assignment into a target.
 */
package unnamed;

public abstract class ValueAdapter {

    public abstract int sizeOf(Object aValue);

    public abstract int hashOf(Object aValue);

    public abstract UnknownFieldSet iteratorOf(Object aValue);

    public abstract Object combine(Object aOldValue, Object aNewValue);

    public abstract void release(Object aValue);

    public abstract void assign(Object aTarget, Object aValue);

}
