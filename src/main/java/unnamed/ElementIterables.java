/*
 * Builds an iterable over varargs elements, and returns one shared empty instance when none are
 * given.
 */
package unnamed;

public class ElementIterables extends CommonUtils {
    public static <T> ElementIterable<T> intersect(T... elements) {
        if (elements.length == 0) {
            return (ElementIterable) EmptyIterable.INSTANCE;
        }
        return new IterableAdapter(0, elements);
    }
}
