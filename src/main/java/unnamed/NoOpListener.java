/*
 * Adds no members of its own, so all its event behavior comes from coil.EventListener.
 */
package unnamed;

public final class NoOpListener implements coil.EventListener {
}
