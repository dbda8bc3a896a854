/*
 * Declares an empty subclass of BaseTask that adds no members of its own.
 */
package unnamed;

public final class RouteCleanupTask extends BaseTask {
}
