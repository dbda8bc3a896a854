/*
 * Holds one shared DispatchingFunction constructed with the argument 12.
 */
package unnamed;

public final class Constants {
    public static final DispatchingFunction defaultBuffer = new DispatchingFunction(12);
}
