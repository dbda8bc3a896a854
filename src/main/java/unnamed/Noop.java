/*
 * Holds one static method whose body does nothing.
 */
package unnamed;

public final class Noop {
    public static void noop() {
    }
}
