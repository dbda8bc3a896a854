/*
 * Lets callers ask an implementer whether it is active, enabled and ready.
 */
package unnamed;

public interface StateQuery {
    boolean isActive();

    boolean isEnabled();

    boolean isReady();
}
