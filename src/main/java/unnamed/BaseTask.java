package unnamed;

/**
 * The base of RouteCleanupTask. What it did is lost in this copy, and its subclass names none of
 * its members, so it declares none.
 */
public abstract class BaseTask {
}
