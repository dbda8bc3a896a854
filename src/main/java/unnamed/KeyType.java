/*
 * An empty abstract generic base with two type parameters and no members.
 */
package unnamed;

public abstract class KeyType<T, O> {
}
