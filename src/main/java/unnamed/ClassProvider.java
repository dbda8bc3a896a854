/*
 * Declares a single method that returns a Class object for its implementer.
 */
package unnamed;

public interface ClassProvider {
    Class<?> getType();
}
