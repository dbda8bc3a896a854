/*
 * Holds a value and an IdentityKey in two volatile fields, and nothing else.
 */
package unnamed;

public final class LazyHolder<L> {
    public volatile L value;
    public volatile IdentityKey<L> holder;
}
